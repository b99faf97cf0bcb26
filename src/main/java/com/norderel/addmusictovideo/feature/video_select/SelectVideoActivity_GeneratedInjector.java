/*
 * Declares the call an activity component uses to inject the select-video activity's fields.
 */
package com.norderel.addmusictovideo.feature.video_select;

public interface SelectVideoActivity_GeneratedInjector {
  void injectSelectVideoActivity(SelectVideoActivity selectVideoActivity);
}
