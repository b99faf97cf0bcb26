/*
 * Declares one method that takes a FolderFragment so an implementing component can inject its
 * members.
 */
package com.norderel.addmusictovideo.feature.audio_select.page_select.fragment.page;

public interface FolderFragment_GeneratedInjector {
  void injectFolderFragment(FolderFragment folderFragment);
}
