/*
 * Declares the one hook that a component uses to fill a CutVideoActivity's injected fields.
 */
package com.norderel.addmusictovideo.feature.video_cut;

public interface CutVideoActivity_GeneratedInjector {
  void injectCutVideoActivity(CutVideoActivity cutVideoActivity);
}
