package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs zoomAndFadeTransition; each call returns a new list whose only entry is
 * ZOOM_IN_CROSS_FADE.
 */
public final class ZoomInCrossFadeGroup extends j_2 implements a_2 {
    public static final ZoomInCrossFadeGroup INSTANCE = new ZoomInCrossFadeGroup();

    public ZoomInCrossFadeGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.ZOOM_IN_CROSS_FADE);
        return list;
    }
}
