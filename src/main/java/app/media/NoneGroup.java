package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs noneTransition. Even "none" yields a one-entry list holding Animation.NONE, never an empty
 * list.
 */
public final class NoneGroup extends j_2 implements a_2 {
    public static final NoneGroup INSTANCE = new NoneGroup();

    public NoneGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.NONE);
        return list;
    }
}
