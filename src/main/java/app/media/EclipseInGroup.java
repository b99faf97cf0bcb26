package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs eclipseInTransition; each call returns a fresh list containing only ECLIPSE_IN.
 */
public final class EclipseInGroup extends j_2 implements a_2 {
    public static final EclipseInGroup INSTANCE = new EclipseInGroup();

    public EclipseInGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.ECLIPSE_IN);
        return list;
    }
}
