package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs diamondZoomInTransition; each call returns a new list whose single entry is
 * DIAMOND_ZOOM_IN.
 */
public final class DiamondZoomInGroup extends j_2 implements a_2 {
    public static final DiamondZoomInGroup INSTANCE = new DiamondZoomInGroup();

    public DiamondZoomInGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.DIAMOND_ZOOM_IN);
        return list;
    }
}
