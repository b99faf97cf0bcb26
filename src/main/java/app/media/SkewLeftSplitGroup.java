package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs skewLeftSplitTransition; every call returns a new single-entry list holding
 * SKEW_LEFT_SPLIT.
 */
public final class SkewLeftSplitGroup extends j_2 implements a_2 {
    public static final SkewLeftSplitGroup INSTANCE = new SkewLeftSplitGroup();

    public SkewLeftSplitGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.SKEW_LEFT_SPLIT);
        return list;
    }
}
