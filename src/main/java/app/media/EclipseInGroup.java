/*
 * Supplies the eclipse_in Transition with a new one-element list of ECLIPSE_IN on each invoke();
 * CircleGroup lists the same animation as its seventh and last variant.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class EclipseInGroup extends Lambda implements Function0 {
    public static final EclipseInGroup INSTANCE = new EclipseInGroup();

    public EclipseInGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.ECLIPSE_IN);
        return list;
    }
}
