/*
 * Supplies the col_split catalog entry with a one-element variant list of COL_SPLIT, newly
 * allocated per invoke(); SquareCrossGroup lists the same animation last among its six.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class ColSplitGroup extends Lambda implements Function0 {
    public static final ColSplitGroup INSTANCE = new ColSplitGroup();

    public ColSplitGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.COL_SPLIT);
        return list;
    }
}
