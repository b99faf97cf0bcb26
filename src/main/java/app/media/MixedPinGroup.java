package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs screenTransition with seven variants: PIN_WHEL first, then both jalousies, cross shutter,
 * the two rects and row split.
 */
public final class MixedPinGroup extends j_2 implements a_2 {
    public static final MixedPinGroup INSTANCE = new MixedPinGroup();

    public MixedPinGroup() {
        super(0);
    }

    @Override
    public final Object c() {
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
