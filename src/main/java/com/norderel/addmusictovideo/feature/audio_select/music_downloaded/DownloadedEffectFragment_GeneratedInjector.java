/*
 * Interface through which Dagger field-injects a DownloadedEffectFragment instance.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_downloaded;

public interface DownloadedEffectFragment_GeneratedInjector {
  void injectDownloadedEffectFragment(DownloadedEffectFragment downloadedEffectFragment);
}
