/*
 * Declares the call an activity component uses to inject this activity's fields.
 */
package com.norderel.addmusictovideo.feature.video_exported;

public interface VideoExportedActivity_GeneratedInjector {
  void injectVideoExportedActivity(VideoExportedActivity videoExportedActivity);
}
