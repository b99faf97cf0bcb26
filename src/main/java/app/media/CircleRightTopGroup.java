package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs circleRightTopTransition; each call returns a new list holding only CIRCLE_RIGHT_TOP.
 */
public final class CircleRightTopGroup extends j_2 implements a_2 {
    public static final CircleRightTopGroup INSTANCE = new CircleRightTopGroup();

    public CircleRightTopGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.CIRCLE_RIGHT_TOP);
        return list;
    }
}
