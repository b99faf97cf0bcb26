/*
 * Builds a fresh list with the lone entry CIRCLE_RIGHT_TOP on every invoke(); the circle_right_top
 * catalog entry is the Transition that holds this supplier and its result.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class CircleRightTopGroup extends Lambda implements Function0 {
    public static final CircleRightTopGroup INSTANCE = new CircleRightTopGroup();

    public CircleRightTopGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.CIRCLE_RIGHT_TOP);
        return list;
    }
}
