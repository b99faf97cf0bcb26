/*
 * Returns a new list holding only ROW_SPLIT from each invoke() for the row_split Transition;
 * MixedPinGroup ends with it and SquareCrossGroup lists it fifth.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class RowSplitGroup extends Lambda implements Function0 {
    public static final RowSplitGroup INSTANCE = new RowSplitGroup();

    public RowSplitGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.ROW_SPLIT);
        return list;
    }
}
