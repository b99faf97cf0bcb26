/*
 * Declares the one hook that a component uses to fill an EditVideoActivity's injected fields.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui;

public interface EditVideoActivity_GeneratedInjector {
  void injectEditVideoActivity(EditVideoActivity editVideoActivity);
}
