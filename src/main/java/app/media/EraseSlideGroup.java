package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs eraseSlideTransition; each call returns a new list holding only Erase_Slide.
 */
public final class EraseSlideGroup extends j_2 implements a_2 {
    public static final EraseSlideGroup INSTANCE = new EraseSlideGroup();

    public EraseSlideGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Erase_Slide);
        return list;
    }
}
