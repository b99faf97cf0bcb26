/*
 * Declares the one call that fills a GroupEffectActivity's injected fields;
 * Hilt_GroupEffectActivity casts its component to it.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_effect;

public interface GroupEffectActivity_GeneratedInjector {
  void injectGroupEffectActivity(GroupEffectActivity groupEffectActivity);
}
