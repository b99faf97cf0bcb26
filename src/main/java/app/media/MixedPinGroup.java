/*
 * Supplies the screen Transition with seven variants on each invoke(): PIN_WHEL, Jalousie_BT and
 * Jalousie_LR, CROSS_SHUTTER_1, VERTICAL_RECT, HORIZONTAL_RECT and ROW_SPLIT.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class MixedPinGroup extends Lambda implements Function0 {
    public static final MixedPinGroup INSTANCE = new MixedPinGroup();

    public MixedPinGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Every constant here is also the sole variant of a single-animation group, such as
        // PinWheelGroup for PIN_WHEL or RowSplitGroup for ROW_SPLIT.
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.PIN_WHEL);
        list.add(Animation.Jalousie_BT);
        list.add(Animation.Jalousie_LR);
        list.add(Animation.CROSS_SHUTTER_1);
        list.add(Animation.VERTICAL_RECT);
        list.add(Animation.HORIZONTAL_RECT);
        list.add(Animation.ROW_SPLIT);
        return list;
    }
}
