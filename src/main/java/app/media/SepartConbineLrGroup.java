package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs separateConbineLrTransition; every call builds a new list holding SepartConbine_LR alone.
 */
public final class SepartConbineLrGroup extends j_2 implements a_2 {
    public static final SepartConbineLrGroup INSTANCE = new SepartConbineLrGroup();

    public SepartConbineLrGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.SepartConbine_LR);
        return list;
    }
}
