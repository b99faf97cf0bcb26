package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs whole3dLrTransition; each call returns a fresh list with only Whole3D_LR.
 */
public final class Whole3dLrGroup extends j_2 implements a_2 {
    public static final Whole3dLrGroup INSTANCE = new Whole3dLrGroup();

    public Whole3dLrGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Whole3D_LR);
        return list;
    }
}
