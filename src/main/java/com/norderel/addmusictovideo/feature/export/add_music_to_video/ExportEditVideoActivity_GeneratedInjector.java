/*
 * Declares the one hook the activity component uses to inject an ExportEditVideoActivity.
 */
package com.norderel.addmusictovideo.feature.export.add_music_to_video;

public interface ExportEditVideoActivity_GeneratedInjector {
  void injectExportEditVideoActivity(ExportEditVideoActivity exportEditVideoActivity);
}
