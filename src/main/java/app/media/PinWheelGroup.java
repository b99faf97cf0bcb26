package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs pinWheelTransition. Its single PIN_WHEL list has the same content as PinWheelOnlyGroup,
 * but it is a separate class.
 */
public final class PinWheelGroup extends j_2 implements a_2 {
    public static final PinWheelGroup INSTANCE = new PinWheelGroup();

    public PinWheelGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.PIN_WHEL);
        return list;
    }
}
