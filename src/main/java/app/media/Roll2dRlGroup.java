/*
 * Builds a new single-element list of Roll2D_RL on each invoke() for the roll_2d_rl Transition;
 * Roll2dGroup lists this constant fourth, before the diamond zooms.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class Roll2dRlGroup extends Lambda implements Function0 {
    public static final Roll2dRlGroup INSTANCE = new Roll2dRlGroup();

    public Roll2dRlGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Roll2D_RL);
        return list;
    }
}
