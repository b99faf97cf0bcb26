/*
 * Interface through which Dagger field-injects a GroupBottomPlayAudioFragment instance.
 */
package com.norderel.addmusictovideo.feature.audio_select.fragmentbottom;

public interface GroupBottomPlayAudioFragment_GeneratedInjector {
  void injectGroupBottomPlayAudioFragment(
      GroupBottomPlayAudioFragment groupBottomPlayAudioFragment);
}
