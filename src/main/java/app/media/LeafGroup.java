/*
 * Supplies the leaf Transition: each invoke() builds a one-element ArrayList of Animation.LEAF,
 * the constant that RectRandomGroup lists third among its thirteen variants.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class LeafGroup extends Lambda implements Function0 {
    public static final LeafGroup INSTANCE = new LeafGroup();

    public LeafGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.LEAF);
        return list;
    }
}
