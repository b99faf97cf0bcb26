/*
 * Supplies the planks Transition with seven variants on each invoke(): Jalousie_BT and
 * Jalousie_LR, the four SKEW constants, then HORIZONTAL_COLUMN_DOWNMASK.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class SkewMixGroup extends Lambda implements Function0 {
    public static final SkewMixGroup INSTANCE = new SkewMixGroup();

    public SkewMixGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The four skew entries come in the same order as in VerticalSkewGroup: left merge, right
        // merge, left split, right split.
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Jalousie_BT);
        list.add(Animation.Jalousie_LR);
        list.add(Animation.SKEW_LEFT_MERGE);
        list.add(Animation.SKEW_RIGHT_MERGE);
        list.add(Animation.SKEW_LEFT_SPLIT);
        list.add(Animation.SKEW_RIGHT_SPLIT);
        list.add(Animation.HORIZONTAL_COLUMN_DOWNMASK);
        return list;
    }
}
