package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs diamondZoomOutTransition; each call returns a new list holding DIAMOND_ZOOM_OUT alone.
 */
public final class DiamondZoomOutGroup extends j_2 implements a_2 {
    public static final DiamondZoomOutGroup INSTANCE = new DiamondZoomOutGroup();

    public DiamondZoomOutGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.DIAMOND_ZOOM_OUT);
        return list;
    }
}
