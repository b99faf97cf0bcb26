/*
 * Supplies the Transition named square (local rectangle in TransitionCatalog) with six variants on
 * each invoke(): SQUARE_IN, SQUARE_OUT, CROSS_IN, CROSS_OUT, ROW_SPLIT and COL_SPLIT.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class SquareCrossGroup extends Lambda implements Function0 {
    public static final SquareCrossGroup INSTANCE = new SquareCrossGroup();

    public SquareCrossGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each constant also stands alone in its own single-variant group, such as SquareInGroup
        // or ColSplitGroup.
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.SQUARE_IN);
        list.add(Animation.SQUARE_OUT);
        list.add(Animation.CROSS_IN);
        list.add(Animation.CROSS_OUT);
        list.add(Animation.ROW_SPLIT);
        list.add(Animation.COL_SPLIT);
        return list;
    }
}
