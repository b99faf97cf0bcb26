/*
 * invoke() yields a new list holding CROSS_IN alone; the cross_in Transition stores it, and
 * SquareCrossGroup includes the same constant as its third variant.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class CrossInGroup extends Lambda implements Function0 {
    public static final CrossInGroup INSTANCE = new CrossInGroup();

    public CrossInGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.CROSS_IN);
        return list;
    }
}
