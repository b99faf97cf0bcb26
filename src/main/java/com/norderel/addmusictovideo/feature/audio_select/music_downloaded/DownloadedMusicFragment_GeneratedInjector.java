/*
 * Interface through which Dagger field-injects a DownloadedMusicFragment instance.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_downloaded;

public interface DownloadedMusicFragment_GeneratedInjector {
  void injectDownloadedMusicFragment(DownloadedMusicFragment downloadedMusicFragment);
}
