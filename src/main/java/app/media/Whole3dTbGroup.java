package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs whole3dTbTransition; every call builds a new list whose only entry is Whole3D_TB.
 */
public final class Whole3dTbGroup extends j_2 implements a_2 {
    public static final Whole3dTbGroup INSTANCE = new Whole3dTbGroup();

    public Whole3dTbGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Whole3D_TB);
        return list;
    }
}
