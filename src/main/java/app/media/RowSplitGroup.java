package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs rowSplitTransition; every call builds a new list whose only entry is ROW_SPLIT.
 */
public final class RowSplitGroup extends j_2 implements a_2 {
    public static final RowSplitGroup INSTANCE = new RowSplitGroup();

    public RowSplitGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.ROW_SPLIT);
        return list;
    }
}
