/*
 * Declares the method a Hilt component calls to inject EditTextFragment.
 */
package com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.page;

public interface EditTextFragment_GeneratedInjector {
  void injectEditTextFragment(EditTextFragment editTextFragment);
}
