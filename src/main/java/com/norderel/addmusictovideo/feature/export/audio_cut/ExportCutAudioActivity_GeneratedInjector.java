/*
 * Declares the one hook the activity component uses to inject an ExportCutAudioActivity.
 */
package com.norderel.addmusictovideo.feature.export.audio_cut;

public interface ExportCutAudioActivity_GeneratedInjector {
  void injectExportCutAudioActivity(ExportCutAudioActivity exportCutAudioActivity);
}
