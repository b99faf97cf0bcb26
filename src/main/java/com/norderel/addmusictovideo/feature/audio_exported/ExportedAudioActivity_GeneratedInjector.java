/*
 * Declares the injection entry point for ExportedAudioActivity, implemented through Hilt's
 * component.
 */
package com.norderel.addmusictovideo.feature.audio_exported;

public interface ExportedAudioActivity_GeneratedInjector {
  void injectExportedAudioActivity(ExportedAudioActivity exportedAudioActivity);
}
