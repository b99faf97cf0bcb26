package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs jalousieBtTransition; each call returns a new list whose only entry is Jalousie_BT.
 */
public final class JalousieBtGroup extends j_2 implements a_2 {
    public static final JalousieBtGroup INSTANCE = new JalousieBtGroup();

    public JalousieBtGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Jalousie_BT);
        return list;
    }
}
