package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs leafTransition; each call returns a new list with LEAF as its single entry.
 */
public final class LeafGroup extends j_2 implements a_2 {
    public static final LeafGroup INSTANCE = new LeafGroup();

    public LeafGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.LEAF);
        return list;
    }
}
