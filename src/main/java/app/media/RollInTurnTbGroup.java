package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs rollInTurnTbTransition; every call builds a new list holding RollInTurn_TB alone.
 */
public final class RollInTurnTbGroup extends j_2 implements a_2 {
    public static final RollInTurnTbGroup INSTANCE = new RollInTurnTbGroup();

    public RollInTurnTbGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.RollInTurn_TB);
        return list;
    }
}
