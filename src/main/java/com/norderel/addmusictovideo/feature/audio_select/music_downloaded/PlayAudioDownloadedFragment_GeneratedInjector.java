/*
 * Interface through which Dagger field-injects a PlayAudioDownloadedFragment instance.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_downloaded;

public interface PlayAudioDownloadedFragment_GeneratedInjector {
  void injectPlayAudioDownloadedFragment(PlayAudioDownloadedFragment playAudioDownloadedFragment);
}
