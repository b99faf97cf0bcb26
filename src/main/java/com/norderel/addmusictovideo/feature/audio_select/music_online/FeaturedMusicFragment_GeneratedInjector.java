/*
 * Declares the one call that fills a FeaturedMusicFragment's injected fields.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_online;

public interface FeaturedMusicFragment_GeneratedInjector {
  void injectFeaturedMusicFragment(FeaturedMusicFragment featuredMusicFragment);
}
