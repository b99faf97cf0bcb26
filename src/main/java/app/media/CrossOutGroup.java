/*
 * One-variant supplier for the cross_out Transition: every invoke() builds an ArrayList holding
 * CROSS_OUT, the animation that SquareCrossGroup lists fourth among its six.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class CrossOutGroup extends Lambda implements Function0 {
    public static final CrossOutGroup INSTANCE = new CrossOutGroup();

    public CrossOutGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.CROSS_OUT);
        return list;
    }
}
