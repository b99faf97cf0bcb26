package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs circleOutTransition; each call returns a fresh list containing just CIRCLE_OUT.
 */
public final class CircleOutGroup extends j_2 implements a_2 {
    public static final CircleOutGroup INSTANCE = new CircleOutGroup();

    public CircleOutGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.CIRCLE_OUT);
        return list;
    }
}
