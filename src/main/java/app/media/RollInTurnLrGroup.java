/*
 * Supplies the rollinturn_lr Transition with a new one-element list of RollInTurn_LR on each
 * invoke(); RollInTurnAllGroup lists this constant third among its ten.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class RollInTurnLrGroup extends Lambda implements Function0 {
    public static final RollInTurnLrGroup INSTANCE = new RollInTurnLrGroup();

    public RollInTurnLrGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.RollInTurn_LR);
        return list;
    }
}
