package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs fourTriangleTransition; each call returns a new list with FOUR_TRIANGLE as its single
 * entry.
 */
public final class FourTriangleGroup extends j_2 implements a_2 {
    public static final FourTriangleGroup INSTANCE = new FourTriangleGroup();

    public FourTriangleGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.FOUR_TRIANGLE);
        return list;
    }
}
