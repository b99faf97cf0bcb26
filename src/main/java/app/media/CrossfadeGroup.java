/*
 * Returns a new list containing only Animation.Crossfade on each invoke() for the crossfade
 * Transition; EraseFadeGroup and EraseSlideFadeGroup also include this constant.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class CrossfadeGroup extends Lambda implements Function0 {
    public static final CrossfadeGroup INSTANCE = new CrossfadeGroup();

    public CrossfadeGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Crossfade);
        return list;
    }
}
