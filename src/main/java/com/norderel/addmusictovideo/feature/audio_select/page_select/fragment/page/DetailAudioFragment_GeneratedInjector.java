/*
 * Declares one method that takes a DetailAudioFragment so an implementing component can inject its
 * members.
 */
package com.norderel.addmusictovideo.feature.audio_select.page_select.fragment.page;

public interface DetailAudioFragment_GeneratedInjector {
  void injectDetailAudioFragment(DetailAudioFragment detailAudioFragment);
}
