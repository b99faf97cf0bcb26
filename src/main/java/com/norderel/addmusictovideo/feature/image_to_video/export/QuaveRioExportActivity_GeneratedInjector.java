package com.norderel.addmusictovideo.feature.image_to_video.export;

/**
 * Implemented by the Hilt component that injects QuaveRioExportActivity's fields.
 */
public interface QuaveRioExportActivity_GeneratedInjector {
  void injectQuaveRioExportActivity(QuaveRioExportActivity quaveRioExportActivity);
}
