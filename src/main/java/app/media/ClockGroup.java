package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs clockTransition; every call builds a fresh list whose one entry is CLOCK.
 */
public final class ClockGroup extends j_2 implements a_2 {
    public static final ClockGroup INSTANCE = new ClockGroup();

    public ClockGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.CLOCK);
        return list;
    }
}
