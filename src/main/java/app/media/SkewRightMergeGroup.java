/*
 * Supplies the skew_right_merge Transition with a new one-element list of SKEW_RIGHT_MERGE;
 * SkewMixGroup and VerticalSkewGroup both list it between SKEW_LEFT_MERGE and SKEW_LEFT_SPLIT.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class SkewRightMergeGroup extends Lambda implements Function0 {
    public static final SkewRightMergeGroup INSTANCE = new SkewRightMergeGroup();

    public SkewRightMergeGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.SKEW_RIGHT_MERGE);
        return list;
    }
}
