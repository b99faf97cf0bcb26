/*
 * Entry point through which a generated component injects dependencies into a QuaveRioActivity.
 */
package app.belmevan;

import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity;

public interface ActivityInjection {
    void injectActivity(QuaveRioActivity activity);
}
