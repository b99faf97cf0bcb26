/*
 * Supplies the cross_shutter Transition with a fresh list holding CROSS_SHUTTER_1 on each
 * invoke(); MixedPinGroup carries the same constant as its fourth variant.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class CrossShutterGroup extends Lambda implements Function0 {
    public static final CrossShutterGroup INSTANCE = new CrossShutterGroup();

    public CrossShutterGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.CROSS_SHUTTER_1);
        return list;
    }
}
