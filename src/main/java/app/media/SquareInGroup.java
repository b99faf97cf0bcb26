package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs squareInTransition; each call returns a new list containing only SQUARE_IN.
 */
public final class SquareInGroup extends j_2 implements a_2 {
    public static final SquareInGroup INSTANCE = new SquareInGroup();

    public SquareInGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.SQUARE_IN);
        return list;
    }
}
