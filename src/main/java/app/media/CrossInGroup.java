package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs crossInTransition; each call returns a fresh list containing only CROSS_IN.
 */
public final class CrossInGroup extends j_2 implements a_2 {
    public static final CrossInGroup INSTANCE = new CrossInGroup();

    public CrossInGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.CROSS_IN);
        return list;
    }
}
