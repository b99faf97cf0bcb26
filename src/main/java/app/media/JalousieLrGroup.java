package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs jalousieLrTransition; every call returns a new one-element list holding Jalousie_LR.
 */
public final class JalousieLrGroup extends j_2 implements a_2 {
    public static final JalousieLrGroup INSTANCE = new JalousieLrGroup();

    public JalousieLrGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Jalousie_LR);
        return list;
    }
}
