/*
 * Supplies the rollinturn_tb Transition with a new single-entry list of RollInTurn_TB on each
 * invoke(); RollInTurnAllGroup places this constant first among its ten.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class RollInTurnTbGroup extends Lambda implements Function0 {
    public static final RollInTurnTbGroup INSTANCE = new RollInTurnTbGroup();

    public RollInTurnTbGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.RollInTurn_TB);
        return list;
    }
}
