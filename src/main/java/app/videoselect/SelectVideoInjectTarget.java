package app.videoselect;

import com.norderel.addmusictovideo.feature.video_select.SelectVideoActivity;

/**
 * Injection target interface for SelectVideoActivity.
 */
public interface SelectVideoInjectTarget {
    /**
     * The object returned by generatedComponent is cast to this type, so the component must
     * implement it.
     */
    void inject(SelectVideoActivity activity);
}
