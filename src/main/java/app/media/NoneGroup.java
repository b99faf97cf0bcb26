/*
 * Supplies the none Transition; invoke() returns a list holding Animation.NONE rather than an
 * empty list, so that entry still has exactly one variant.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class NoneGroup extends Lambda implements Function0 {
    public static final NoneGroup INSTANCE = new NoneGroup();

    public NoneGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.NONE);
        return list;
    }
}
