package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs rollDownCurtainTransition, whose label differs from this class name. The list holds only
 * OPEN_WINDOW.
 */
public final class OpenWindowGroup extends j_2 implements a_2 {
    public static final OpenWindowGroup INSTANCE = new OpenWindowGroup();

    public OpenWindowGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.OPEN_WINDOW);
        return list;
    }
}
