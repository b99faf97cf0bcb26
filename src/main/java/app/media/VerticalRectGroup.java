package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs verticalRectTransition; every call builds a new list holding VERTICAL_RECT alone.
 */
public final class VerticalRectGroup extends j_2 implements a_2 {
    public static final VerticalRectGroup INSTANCE = new VerticalRectGroup();

    public VerticalRectGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.VERTICAL_RECT);
        return list;
    }
}
