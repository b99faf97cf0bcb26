/*
 * Returns a fresh list containing only OPEN_DOOR on each invoke(); the open_door Transition stores
 * it, and RectRandomGroup includes the same animation as its fifth variant.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class OpenDoorGroup extends Lambda implements Function0 {
    public static final OpenDoorGroup INSTANCE = new OpenDoorGroup();

    public OpenDoorGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.OPEN_DOOR);
        return list;
    }
}
