package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs horizontalRectTransition; each call returns a new list with HORIZONTAL_RECT alone.
 */
public final class HorizontalRectGroup extends j_2 implements a_2 {
    public static final HorizontalRectGroup INSTANCE = new HorizontalRectGroup();

    public HorizontalRectGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.HORIZONTAL_RECT);
        return list;
    }
}
