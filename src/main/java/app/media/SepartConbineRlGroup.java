package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs separateConbineRlTransition; each call returns a new list containing only
 * SepartConbine_RL.
 */
public final class SepartConbineRlGroup extends j_2 implements a_2 {
    public static final SepartConbineRlGroup INSTANCE = new SepartConbineRlGroup();

    public SepartConbineRlGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.SepartConbine_RL);
        return list;
    }
}
