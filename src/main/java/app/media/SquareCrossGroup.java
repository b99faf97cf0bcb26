package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs rectangle, whose label is R.string.square. Six variants in order: square in and out, cross
 * in and out, then row and column split.
 */
public final class SquareCrossGroup extends j_2 implements a_2 {
    public static final SquareCrossGroup INSTANCE = new SquareCrossGroup();

    public SquareCrossGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.SQUARE_IN);
        list.add(Animation.SQUARE_OUT);
        list.add(Animation.CROSS_IN);
        list.add(Animation.CROSS_OUT);
        list.add(Animation.ROW_SPLIT);
        list.add(Animation.COL_SPLIT);
        return list;
    }
}
