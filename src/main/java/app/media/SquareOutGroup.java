package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs squareOutTransition; each call returns a new list with only SQUARE_OUT.
 */
public final class SquareOutGroup extends j_2 implements a_2 {
    public static final SquareOutGroup INSTANCE = new SquareOutGroup();

    public SquareOutGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.SQUARE_OUT);
        return list;
    }
}
