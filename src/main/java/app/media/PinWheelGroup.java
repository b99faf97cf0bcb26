/*
 * Supplies the pin_whel Transition with a new one-element list of PIN_WHEL on each invoke();
 * MixedPinGroup and RectRandomGroup also list PIN_WHEL.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class PinWheelGroup extends Lambda implements Function0 {
    public static final PinWheelGroup INSTANCE = new PinWheelGroup();

    public PinWheelGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.PIN_WHEL);
        return list;
    }
}
