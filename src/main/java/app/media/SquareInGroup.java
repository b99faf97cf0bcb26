/*
 * Supplies the square_in Transition with a fresh list holding only SQUARE_IN; that catalog entry
 * is one of two built with mask 16, which keeps reversible true.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class SquareInGroup extends Lambda implements Function0 {
    public static final SquareInGroup INSTANCE = new SquareInGroup();

    public SquareInGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.SQUARE_IN);
        return list;
    }
}
