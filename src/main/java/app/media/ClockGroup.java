/*
 * Shared singleton that supplies the clock Transition: invoke() returns a new ArrayList containing
 * only Animation.CLOCK, which also appears among RectRandomGroup's variants.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class ClockGroup extends Lambda implements Function0 {
    public static final ClockGroup INSTANCE = new ClockGroup();

    public ClockGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.CLOCK);
        return list;
    }
}
