/*
 * Builds a fresh list holding only PIN_WHEL on each invoke(), the same content as PinWheelGroup;
 * TransitionCatalog passes this INSTANCE to the entry named pixel_effect.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class PinWheelOnlyGroup extends Lambda implements Function0 {
    public static final PinWheelOnlyGroup INSTANCE = new PinWheelOnlyGroup();

    public PinWheelOnlyGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.PIN_WHEL);
        return list;
    }
}
