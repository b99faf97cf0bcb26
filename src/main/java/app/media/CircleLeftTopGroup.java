/*
 * Variant supplier for the circle_left_top Transition; invoke() takes no arguments, matching the
 * arity 0 passed to Lambda, and returns a new list containing just CIRCLE_LEFT_TOP.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class CircleLeftTopGroup extends Lambda implements Function0 {
    public static final CircleLeftTopGroup INSTANCE = new CircleLeftTopGroup();

    public CircleLeftTopGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.CIRCLE_LEFT_TOP);
        return list;
    }
}
