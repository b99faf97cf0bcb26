/*
 * Interface that Dagger calls from Hilt_DownloadedActivity.inject to field-inject a
 * DownloadedActivity.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_downloaded;

public interface DownloadedActivity_GeneratedInjector {
  void injectDownloadedActivity(DownloadedActivity downloadedActivity);
}
