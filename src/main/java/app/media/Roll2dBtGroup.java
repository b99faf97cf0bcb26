/*
 * Supplies the roll_2d_bt Transition with a fresh list holding only Roll2D_BT; Roll2dGroup lists
 * the same constant second among its six variants.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class Roll2dBtGroup extends Lambda implements Function0 {
    public static final Roll2dBtGroup INSTANCE = new Roll2dBtGroup();

    public Roll2dBtGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Roll2D_BT);
        return list;
    }
}
