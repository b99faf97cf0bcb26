package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs roll2dRlTransition; every call builds a new list holding only Roll2D_RL.
 */
public final class Roll2dRlGroup extends j_2 implements a_2 {
    public static final Roll2dRlGroup INSTANCE = new Roll2dRlGroup();

    public Roll2dRlGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Roll2D_RL);
        return list;
    }
}
