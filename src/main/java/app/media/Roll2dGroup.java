/*
 * Supplies pushTransition with six variants, built fresh on each invoke(): the four Roll2D
 * constants ROLL_2D_TB, Roll2D_BT, Roll2D_LR and Roll2D_RL, followed by both diamond zooms.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class Roll2dGroup extends Lambda implements Function0 {
    public static final Roll2dGroup INSTANCE = new Roll2dGroup();

    public Roll2dGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each of the six also backs a single-variant group, such as Roll2dTbGroup or
        // DiamondZoomOutGroup.
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.ROLL_2D_TB);
        list.add(Animation.Roll2D_BT);
        list.add(Animation.Roll2D_LR);
        list.add(Animation.Roll2D_RL);
        list.add(Animation.DIAMOND_ZOOM_IN);
        list.add(Animation.DIAMOND_ZOOM_OUT);
        return list;
    }
}
