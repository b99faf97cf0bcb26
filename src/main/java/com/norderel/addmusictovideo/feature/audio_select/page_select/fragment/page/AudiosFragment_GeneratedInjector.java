/*
 * Declares one method that takes an AudiosFragment so an implementing component can inject its
 * members.
 */
package com.norderel.addmusictovideo.feature.audio_select.page_select.fragment.page;

public interface AudiosFragment_GeneratedInjector {
  void injectAudiosFragment(AudiosFragment audiosFragment);
}
