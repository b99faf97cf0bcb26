package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs whole3dRlTransition; each call returns a new list containing only Whole3D_RL.
 */
public final class Whole3dRlGroup extends j_2 implements a_2 {
    public static final Whole3dRlGroup INSTANCE = new Whole3dRlGroup();

    public Whole3dRlGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Whole3D_RL);
        return list;
    }
}
