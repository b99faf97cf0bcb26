/*
 * Declares the hook that a component uses to inject an AudioEffectActivity's fields.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.effect;

public interface AudioEffectActivity_GeneratedInjector {
  void injectAudioEffectActivity(AudioEffectActivity audioEffectActivity);
}
