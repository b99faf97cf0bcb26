/*
 * Declares the one method that fills an ExportCutVideoActivity's dependency fields.
 */
package com.norderel.addmusictovideo.feature.export.video_cutter;

public interface ExportCutVideoActivity_GeneratedInjector {
  void injectExportCutVideoActivity(ExportCutVideoActivity exportCutVideoActivity);
}
