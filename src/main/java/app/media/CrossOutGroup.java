package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs crossOutTransition; each call returns a new list containing only CROSS_OUT.
 */
public final class CrossOutGroup extends j_2 implements a_2 {
    public static final CrossOutGroup INSTANCE = new CrossOutGroup();

    public CrossOutGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.CROSS_OUT);
        return list;
    }
}
