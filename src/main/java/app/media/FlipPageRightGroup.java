package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs flipPageRightTransition; each call returns a new list whose only entry is Flip_Page_Right.
 */
public final class FlipPageRightGroup extends j_2 implements a_2 {
    public static final FlipPageRightGroup INSTANCE = new FlipPageRightGroup();

    public FlipPageRightGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Flip_Page_Right);
        return list;
    }
}
