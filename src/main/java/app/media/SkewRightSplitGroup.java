/*
 * Supplies the skew_right_split Transition with a fresh list holding SKEW_RIGHT_SPLIT alone; it is
 * the last skew constant in SkewMixGroup and the final element of VerticalSkewGroup.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class SkewRightSplitGroup extends Lambda implements Function0 {
    public static final SkewRightSplitGroup INSTANCE = new SkewRightSplitGroup();

    public SkewRightSplitGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.SKEW_RIGHT_SPLIT);
        return list;
    }
}
