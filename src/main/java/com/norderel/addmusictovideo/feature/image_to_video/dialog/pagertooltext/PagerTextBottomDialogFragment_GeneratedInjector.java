/*
 * Declares the method a Hilt component calls to inject PagerTextBottomDialogFragment's fields.
 */
package com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext;

public interface PagerTextBottomDialogFragment_GeneratedInjector {
  void injectPagerTextBottomDialogFragment(PagerTextBottomDialogFragment pagerTextBottomDialogFragment);
}
