/*
 * Declares the one call that fills a FeaturedEffectFragment's injected fields.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_effect;

public interface FeaturedEffectFragment_GeneratedInjector {
  void injectFeaturedEffectFragment(FeaturedEffectFragment featuredEffectFragment);
}
