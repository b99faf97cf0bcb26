/*
 * Returns a new one-element list of RECT_RANDOM on each invoke() for the rect_random Transition,
 * unlike RectRandomGroup, which adds twelve more animations after it.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class RectRandomOnlyGroup extends Lambda implements Function0 {
    public static final RectRandomOnlyGroup INSTANCE = new RectRandomOnlyGroup();

    public RectRandomOnlyGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.RECT_RANDOM);
        return list;
    }
}
