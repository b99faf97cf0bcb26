package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs skewRightSplitTransition; every call builds a new list holding only SKEW_RIGHT_SPLIT.
 */
public final class SkewRightSplitGroup extends j_2 implements a_2 {
    public static final SkewRightSplitGroup INSTANCE = new SkewRightSplitGroup();

    public SkewRightSplitGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.SKEW_RIGHT_SPLIT);
        return list;
    }
}
