package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs separateConbineTbTransition; every call builds a new list holding only SepartConbine_TB.
 */
public final class SepartConbineTbGroup extends j_2 implements a_2 {
    public static final SepartConbineTbGroup INSTANCE = new SepartConbineTbGroup();

    public SepartConbineTbGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.SepartConbine_TB);
        return list;
    }
}
