package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs rollInTurnLrTransition; each call yields a new list whose only entry is RollInTurn_LR.
 */
public final class RollInTurnLrGroup extends j_2 implements a_2 {
    public static final RollInTurnLrGroup INSTANCE = new RollInTurnLrGroup();

    public RollInTurnLrGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.RollInTurn_LR);
        return list;
    }
}
