/*
 * Entry point a generated component exposes to inject an image-selection activity.
 */
package feature.imageselect;

import com.norderel.addmusictovideo.feature.image_select.ImageSelectActivity;

public interface ActivityInjector {
    void inject(ImageSelectActivity imageSelectActivity);
}
