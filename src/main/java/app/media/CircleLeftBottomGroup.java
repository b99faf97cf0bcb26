package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs circleLeftBottomTransition; each call builds a new list holding only CIRCLE_LEFT_BOTTOM.
 */
public final class CircleLeftBottomGroup extends j_2 implements a_2 {
    public static final CircleLeftBottomGroup INSTANCE = new CircleLeftBottomGroup();

    public CircleLeftBottomGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.CIRCLE_LEFT_BOTTOM);
        return list;
    }
}
