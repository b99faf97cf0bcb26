package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs pushTransition with six entries: the four 2D rolls, then both diamond zooms. Each call
 * builds a new list.
 */
public final class Roll2dGroup extends j_2 implements a_2 {
    public static final Roll2dGroup INSTANCE = new Roll2dGroup();

    public Roll2dGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.ROLL_2D_TB);
        list.add(Animation.Roll2D_BT);
        list.add(Animation.Roll2D_LR);
        list.add(Animation.Roll2D_RL);
        list.add(Animation.DIAMOND_ZOOM_IN);
        list.add(Animation.DIAMOND_ZOOM_OUT);
        return list;
    }
}
