package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs tiltDriftTransition; each call returns a new list holding only Tilt_Drift.
 */
public final class TiltDriftGroup extends j_2 implements a_2 {
    public static final TiltDriftGroup INSTANCE = new TiltDriftGroup();

    public TiltDriftGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Tilt_Drift);
        return list;
    }
}
