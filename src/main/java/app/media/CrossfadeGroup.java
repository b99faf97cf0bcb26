package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs crossfadeTransition; every call builds a new list whose single entry is Crossfade.
 */
public final class CrossfadeGroup extends j_2 implements a_2 {
    public static final CrossfadeGroup INSTANCE = new CrossfadeGroup();

    public CrossfadeGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Crossfade);
        return list;
    }
}
