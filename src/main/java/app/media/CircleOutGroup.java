/*
 * Returns, from each invoke(), a newly built ArrayList whose single element is CIRCLE_OUT;
 * TransitionCatalog reads it once when it constructs the circle_out Transition.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class CircleOutGroup extends Lambda implements Function0 {
    public static final CircleOutGroup INSTANCE = new CircleOutGroup();

    public CircleOutGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.CIRCLE_OUT);
        return list;
    }
}
