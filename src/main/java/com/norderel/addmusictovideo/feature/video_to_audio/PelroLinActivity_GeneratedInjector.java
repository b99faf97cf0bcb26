/*
 * Interface the activity component implements so PelroLinActivity fields can be injected.
 */
package com.norderel.addmusictovideo.feature.video_to_audio;

public interface PelroLinActivity_GeneratedInjector {
  void injectPelroLinActivity(PelroLinActivity pelroLinActivity);
}
