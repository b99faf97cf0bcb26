package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs roll2dLrTransition; each call returns a new list containing only Roll2D_LR.
 */
public final class Roll2dLrGroup extends j_2 implements a_2 {
    public static final Roll2dLrGroup INSTANCE = new Roll2dLrGroup();

    public Roll2dLrGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Roll2D_LR);
        return list;
    }
}
