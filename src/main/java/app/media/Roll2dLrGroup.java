/*
 * One-variant supplier for the roll_2d_lr Transition: every invoke() allocates a list containing
 * Roll2D_LR, which Roll2dGroup places third among its six.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class Roll2dLrGroup extends Lambda implements Function0 {
    public static final Roll2dLrGroup INSTANCE = new Roll2dLrGroup();

    public Roll2dLrGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Roll2D_LR);
        return list;
    }
}
