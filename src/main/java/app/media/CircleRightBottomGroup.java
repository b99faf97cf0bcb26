package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs circleRightBottomTransition; each call returns a new list with CIRCLE_RIGHT_BOTTOM as its
 * single entry.
 */
public final class CircleRightBottomGroup extends j_2 implements a_2 {
    public static final CircleRightBottomGroup INSTANCE = new CircleRightBottomGroup();

    public CircleRightBottomGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.CIRCLE_RIGHT_BOTTOM);
        return list;
    }
}
