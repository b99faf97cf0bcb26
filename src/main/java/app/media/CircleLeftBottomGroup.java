/*
 * Supplies the circle_left_bottom catalog entry: each invoke() on the shared INSTANCE allocates a
 * fresh list holding only CIRCLE_LEFT_BOTTOM, so repeated calls never return the same list object.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class CircleLeftBottomGroup extends Lambda implements Function0 {
    public static final CircleLeftBottomGroup INSTANCE = new CircleLeftBottomGroup();

    public CircleLeftBottomGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.CIRCLE_LEFT_BOTTOM);
        return list;
    }
}
