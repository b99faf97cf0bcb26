/*
 * Supplies the skew_left_split Transition with a fresh list holding SKEW_LEFT_SPLIT alone;
 * SkewMixGroup and VerticalSkewGroup both list it after their two merge constants.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class SkewLeftSplitGroup extends Lambda implements Function0 {
    public static final SkewLeftSplitGroup INSTANCE = new SkewLeftSplitGroup();

    public SkewLeftSplitGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.SKEW_LEFT_SPLIT);
        return list;
    }
}
