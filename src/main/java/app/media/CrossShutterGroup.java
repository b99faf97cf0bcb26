package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs crossShutterTransition; each call returns a new list whose only entry is CROSS_SHUTTER_1.
 */
public final class CrossShutterGroup extends j_2 implements a_2 {
    public static final CrossShutterGroup INSTANCE = new CrossShutterGroup();

    public CrossShutterGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.CROSS_SHUTTER_1);
        return list;
    }
}
