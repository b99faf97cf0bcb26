/*
 * Declares the entry point a component implements to inject ArrangeAudioActivity.
 */
package com.norderel.addmusictovideo.feature.audio_merge;

public interface ArrangeAudioActivity_GeneratedInjector {
  void injectArrangeAudioActivity(ArrangeAudioActivity ArrangeAudioActivity);
}
