package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs skewLeftMergeTransition; each call returns a new list with SKEW_LEFT_MERGE as its only
 * entry.
 */
public final class SkewLeftMergeGroup extends j_2 implements a_2 {
    public static final SkewLeftMergeGroup INSTANCE = new SkewLeftMergeGroup();

    public SkewLeftMergeGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.SKEW_LEFT_MERGE);
        return list;
    }
}
