package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs horizontalColumnTransition; each call returns a new list whose only entry is
 * HORIZONTAL_COLUMN_DOWNMASK.
 */
public final class HorizontalColumnGroup extends j_2 implements a_2 {
    public static final HorizontalColumnGroup INSTANCE = new HorizontalColumnGroup();

    public HorizontalColumnGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.HORIZONTAL_COLUMN_DOWNMASK);
        return list;
    }
}
