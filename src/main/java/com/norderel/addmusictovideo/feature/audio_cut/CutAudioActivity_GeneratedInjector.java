/*
 * Declares the injection entry point for CutAudioActivity, implemented through Hilt's component.
 */
package com.norderel.addmusictovideo.feature.audio_cut;

public interface CutAudioActivity_GeneratedInjector {
  void injectCutAudioActivity(CutAudioActivity cutAudioActivity);
}
