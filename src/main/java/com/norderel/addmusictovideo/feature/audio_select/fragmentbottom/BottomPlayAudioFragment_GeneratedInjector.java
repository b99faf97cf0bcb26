/*
 * Interface through which Dagger field-injects a BottomPlayAudioFragment instance.
 */
package com.norderel.addmusictovideo.feature.audio_select.fragmentbottom;

public interface BottomPlayAudioFragment_GeneratedInjector {
  void injectBottomPlayAudioFragment(BottomPlayAudioFragment bottomPlayAudioFragment);
}
