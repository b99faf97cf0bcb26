package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs circleInTransition; each call returns a fresh list containing only CIRCLE_IN.
 */
public final class CircleInGroup extends j_2 implements a_2 {
    public static final CircleInGroup INSTANCE = new CircleInGroup();

    public CircleInGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.CIRCLE_IN);
        return list;
    }
}
