package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs skewRightMergeTransition; each call returns a new list holding only SKEW_RIGHT_MERGE.
 */
public final class SkewRightMergeGroup extends j_2 implements a_2 {
    public static final SkewRightMergeGroup INSTANCE = new SkewRightMergeGroup();

    public SkewRightMergeGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.SKEW_RIGHT_MERGE);
        return list;
    }
}
