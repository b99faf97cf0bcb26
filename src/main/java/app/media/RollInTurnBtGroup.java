package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs rollInTurnBtTransition; each call returns a new list whose only entry is RollInTurn_BT.
 */
public final class RollInTurnBtGroup extends j_2 implements a_2 {
    public static final RollInTurnBtGroup INSTANCE = new RollInTurnBtGroup();

    public RollInTurnBtGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.RollInTurn_BT);
        return list;
    }
}
