/*
 * Declares the call an activity component uses to inject the arrange-video activity's fields.
 */
package com.norderel.addmusictovideo.feature.video_merge;

public interface ArrangeVideoActivity_GeneratedInjector {
  void injectArrangeVideoActivity(ArrangeVideoActivity arrangeVideoActivity);
}
