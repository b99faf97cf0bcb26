/*
 * Declares one method that takes a FileFragment so an implementing component can inject its
 * members.
 */
package com.norderel.addmusictovideo.feature.audio_select.page_select.fragment.page;

public interface FileFragment_GeneratedInjector {
  void injectFileFragment(FileFragment fileFragment);
}
