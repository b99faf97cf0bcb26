package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs rollInTurnRlTransition; every call builds a new list holding only RollInTurn_RL.
 */
public final class RollInTurnRlGroup extends j_2 implements a_2 {
    public static final RollInTurnRlGroup INSTANCE = new RollInTurnRlGroup();

    public RollInTurnRlGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.RollInTurn_RL);
        return list;
    }
}
