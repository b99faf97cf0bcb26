/*
 * Supplies the rollinturn_rl Transition with a fresh list holding RollInTurn_RL alone; in
 * RollInTurnAllGroup the same constant is fourth, just before Jalousie_BT.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class RollInTurnRlGroup extends Lambda implements Function0 {
    public static final RollInTurnRlGroup INSTANCE = new RollInTurnRlGroup();

    public RollInTurnRlGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.RollInTurn_RL);
        return list;
    }
}
