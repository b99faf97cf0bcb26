package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs eraseTransition; each call returns a new list whose single entry is Erase.
 */
public final class EraseGroup extends j_2 implements a_2 {
    public static final EraseGroup INSTANCE = new EraseGroup();

    public EraseGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Erase);
        return list;
    }
}
