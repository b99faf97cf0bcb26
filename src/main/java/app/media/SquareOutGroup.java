/*
 * Returns a new one-item list of SQUARE_OUT on each invoke() for the square_out Transition;
 * SquareCrossGroup lists the same constant second among its six.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class SquareOutGroup extends Lambda implements Function0 {
    public static final SquareOutGroup INSTANCE = new SquareOutGroup();

    public SquareOutGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.SQUARE_OUT);
        return list;
    }
}
