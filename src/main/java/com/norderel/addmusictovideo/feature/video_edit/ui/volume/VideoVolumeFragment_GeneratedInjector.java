/*
 * Hilt calls this to inject dependencies into a VideoVolumeFragment.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.volume;

public interface VideoVolumeFragment_GeneratedInjector {
  void injectVideoVolumeFragment(VideoVolumeFragment videoVolumeFragment);
}
