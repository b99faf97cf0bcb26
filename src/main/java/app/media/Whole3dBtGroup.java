package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs whole3dBtTransition; each call returns a new list holding only Whole3D_BT.
 */
public final class Whole3dBtGroup extends j_2 implements a_2 {
    public static final Whole3dBtGroup INSTANCE = new Whole3dBtGroup();

    public Whole3dBtGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Whole3D_BT);
        return list;
    }
}
