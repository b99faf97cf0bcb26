/*
 * Supplies the divided Transition with ten variants on each invoke(): the four RollInTurn
 * constants, Jalousie_BT and Jalousie_LR, then the four SepartConbine constants. Both
 * four-constant runs follow TB, BT, LR, RL order.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class RollInTurnAllGroup extends Lambda implements Function0 {
    public static final RollInTurnAllGroup INSTANCE = new RollInTurnAllGroup();

    public RollInTurnAllGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // All ten constants are each the sole variant of another group here, such as
        // RollInTurnTbGroup or SepartConbineRlGroup.
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.RollInTurn_TB);
        list.add(Animation.RollInTurn_BT);
        list.add(Animation.RollInTurn_LR);
        list.add(Animation.RollInTurn_RL);
        list.add(Animation.Jalousie_BT);
        list.add(Animation.Jalousie_LR);
        list.add(Animation.SepartConbine_TB);
        list.add(Animation.SepartConbine_BT);
        list.add(Animation.SepartConbine_LR);
        list.add(Animation.SepartConbine_RL);
        return list;
    }
}
