/*
 * Declares the one method that fills an ExportMergeAudioActivity's dependency fields.
 */
package com.norderel.addmusictovideo.feature.export.audio_merge;

public interface ExportMergeAudioActivity_GeneratedInjector {
  void injectExportMergeAudioActivity(ExportMergeAudioActivity exportMergeAudioActivity);
}
