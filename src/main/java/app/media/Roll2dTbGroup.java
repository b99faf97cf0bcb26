package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs roll2dTbTransition; each call returns a new list with ROLL_2D_TB alone.
 */
public final class Roll2dTbGroup extends j_2 implements a_2 {
    public static final Roll2dTbGroup INSTANCE = new Roll2dTbGroup();

    public Roll2dTbGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.ROLL_2D_TB);
        return list;
    }
}
