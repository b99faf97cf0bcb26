/*
 * Single-variant supplier: the circle_right_bottom Transition calls invoke() on INSTANCE during
 * catalog initialization and keeps the resulting one-item list holding CIRCLE_RIGHT_BOTTOM.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class CircleRightBottomGroup extends Lambda implements Function0 {
    public static final CircleRightBottomGroup INSTANCE = new CircleRightBottomGroup();

    public CircleRightBottomGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.CIRCLE_RIGHT_BOTTOM);
        return list;
    }
}
