/*
 * Declares the method a Hilt component calls to inject EditFontFragment.
 */
package com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.page;

public interface EditFontFragment_GeneratedInjector {
  void injectEditFontFragment(EditFontFragment editFontFragment);
}
