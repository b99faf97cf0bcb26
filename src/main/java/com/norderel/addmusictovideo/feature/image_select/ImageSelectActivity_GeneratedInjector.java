/*
 * Declares the method a Hilt component calls to inject ImageSelectActivity.
 */
package com.norderel.addmusictovideo.feature.image_select;

public interface ImageSelectActivity_GeneratedInjector {
  void injectImageSelectActivity(ImageSelectActivity imageSelectActivity);
}
