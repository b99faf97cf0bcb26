package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Returns the same single PIN_WHEL list as PinWheelGroup; editing one class leaves the other
 * unchanged.
 */
public final class PinWheelOnlyGroup extends j_2 implements a_2 {
    public static final PinWheelOnlyGroup INSTANCE = new PinWheelOnlyGroup();

    public PinWheelOnlyGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.PIN_WHEL);
        return list;
    }
}
