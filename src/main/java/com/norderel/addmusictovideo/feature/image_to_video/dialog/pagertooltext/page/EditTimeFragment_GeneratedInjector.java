/*
 * Declares the method a Hilt component calls to inject EditTimeFragment.
 */
package com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.page;

public interface EditTimeFragment_GeneratedInjector {
  void injectEditTimeFragment(EditTimeFragment editTimeFragment);
}
