package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * One-entry counterpart of RectRandomGroup; each call returns a new list holding RECT_RANDOM
 * alone.
 */
public final class RectRandomOnlyGroup extends j_2 implements a_2 {
    public static final RectRandomOnlyGroup INSTANCE = new RectRandomOnlyGroup();

    public RectRandomOnlyGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.RECT_RANDOM);
        return list;
    }
}
