/*
 * Hilt calls this to inject dependencies into an AudioVolumeFragment.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.volume;

public interface AudioVolumeFragment_GeneratedInjector {
  void injectAudioVolumeFragment(AudioVolumeFragment audioVolumeFragment);
}
