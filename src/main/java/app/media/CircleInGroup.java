/*
 * Zero-arity Kotlin Lambda singleton whose invoke() returns a new one-element ArrayList of
 * CIRCLE_IN, which TransitionCatalog's circle_in entry stores as its variants.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class CircleInGroup extends Lambda implements Function0 {
    public static final CircleInGroup INSTANCE = new CircleInGroup();

    public CircleInGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.CIRCLE_IN);
        return list;
    }
}
