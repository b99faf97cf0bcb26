/*
 * Supplies the rollinturn_bt Transition with a fresh one-item list of RollInTurn_BT;
 * RollInTurnAllGroup lists the same constant second among its ten.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class RollInTurnBtGroup extends Lambda implements Function0 {
    public static final RollInTurnBtGroup INSTANCE = new RollInTurnBtGroup();

    public RollInTurnBtGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.RollInTurn_BT);
        return list;
    }
}
