/*
 * Supplies the roll_2d_tb Transition with a fresh list holding ROLL_2D_TB alone; the same constant
 * opens Roll2dGroup's six-variant list, which pushTransition uses.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class Roll2dTbGroup extends Lambda implements Function0 {
    public static final Roll2dTbGroup INSTANCE = new Roll2dTbGroup();

    public Roll2dTbGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.ROLL_2D_TB);
        return list;
    }
}
