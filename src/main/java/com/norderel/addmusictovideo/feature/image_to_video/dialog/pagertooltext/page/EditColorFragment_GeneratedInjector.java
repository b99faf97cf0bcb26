/*
 * Declares the method a Hilt component calls to inject EditColorFragment.
 */
package com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.page;

public interface EditColorFragment_GeneratedInjector {
  void injectEditColorFragment(EditColorFragment editColorFragment);
}
