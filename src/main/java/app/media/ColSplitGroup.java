package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs colSplitTransition; each call returns a new single-entry list holding COL_SPLIT.
 */
public final class ColSplitGroup extends j_2 implements a_2 {
    public static final ColSplitGroup INSTANCE = new ColSplitGroup();

    public ColSplitGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.COL_SPLIT);
        return list;
    }
}
