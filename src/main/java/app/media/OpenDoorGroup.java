package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs openDoorTransition; each call returns a new list whose only entry is OPEN_DOOR.
 */
public final class OpenDoorGroup extends j_2 implements a_2 {
    public static final OpenDoorGroup INSTANCE = new OpenDoorGroup();

    public OpenDoorGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.OPEN_DOOR);
        return list;
    }
}
