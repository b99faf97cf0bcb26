/*
 * Hilt_ExportMergeVideoActivity casts its generated component to this interface to inject the
 * activity.
 */
package com.norderel.addmusictovideo.feature.export.video_merge;

public interface ExportMergeVideoActivity_GeneratedInjector {
  void injectExportMergeVideoActivity(ExportMergeVideoActivity exportMergeVideoActivity);
}
