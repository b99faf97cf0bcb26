package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs separateConbineBtTransition; each call returns a new list holding only SepartConbine_BT.
 */
public final class SepartConbineBtGroup extends j_2 implements a_2 {
    public static final SepartConbineBtGroup INSTANCE = new SepartConbineBtGroup();

    public SepartConbineBtGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.SepartConbine_BT);
        return list;
    }
}
