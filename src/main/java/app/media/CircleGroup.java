/*
 * Supplies the circle Transition with seven variants on each invoke(): the four corner CIRCLE
 * constants, then CIRCLE_IN, CIRCLE_OUT and ECLIPSE_IN.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class CircleGroup extends Lambda implements Function0 {
    public static final CircleGroup INSTANCE = new CircleGroup();

    public CircleGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call builds a new list. Each of the seven constants also backs its own
        // single-variant group, for example CircleLeftTopGroup or EclipseInGroup.
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.CIRCLE_LEFT_TOP);
        list.add(Animation.CIRCLE_RIGHT_TOP);
        list.add(Animation.CIRCLE_LEFT_BOTTOM);
        list.add(Animation.CIRCLE_RIGHT_BOTTOM);
        list.add(Animation.CIRCLE_IN);
        list.add(Animation.CIRCLE_OUT);
        list.add(Animation.ECLIPSE_IN);
        return list;
    }
}
