package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs circleTransition with seven variants in this order: the four corner circles, circle in,
 * circle out and eclipse in. Each call returns a new list.
 */
public final class CircleGroup extends j_2 implements a_2 {
    public static final CircleGroup INSTANCE = new CircleGroup();

    public CircleGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.CIRCLE_LEFT_TOP);
        list.add(Animation.CIRCLE_RIGHT_TOP);
        list.add(Animation.CIRCLE_LEFT_BOTTOM);
        list.add(Animation.CIRCLE_RIGHT_BOTTOM);
        list.add(Animation.CIRCLE_IN);
        list.add(Animation.CIRCLE_OUT);
        list.add(Animation.ECLIPSE_IN);
        return list;
    }
}
