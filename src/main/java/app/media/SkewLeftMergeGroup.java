/*
 * Supplies the skew_left_merge Transition with a one-element list of SKEW_LEFT_MERGE on each
 * invoke(); SkewMixGroup and VerticalSkewGroup both include it ahead of SKEW_RIGHT_MERGE.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class SkewLeftMergeGroup extends Lambda implements Function0 {
    public static final SkewLeftMergeGroup INSTANCE = new SkewLeftMergeGroup();

    public SkewLeftMergeGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.SKEW_LEFT_MERGE);
        return list;
    }
}
