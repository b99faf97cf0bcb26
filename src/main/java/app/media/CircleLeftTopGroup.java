package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs circleLeftTopTransition; each call yields a new list whose one entry is CIRCLE_LEFT_TOP.
 */
public final class CircleLeftTopGroup extends j_2 implements a_2 {
    public static final CircleLeftTopGroup INSTANCE = new CircleLeftTopGroup();

    public CircleLeftTopGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.CIRCLE_LEFT_TOP);
        return list;
    }
}
