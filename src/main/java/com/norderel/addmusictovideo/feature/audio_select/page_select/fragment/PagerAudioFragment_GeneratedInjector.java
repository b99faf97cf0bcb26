/*
 * Declares one method that takes a PagerAudioFragment so an implementing component can inject its
 * members.
 */
package com.norderel.addmusictovideo.feature.audio_select.page_select.fragment;

public interface PagerAudioFragment_GeneratedInjector {
  void injectPagerAudioFragment(PagerAudioFragment pagerAudioFragment);
}
