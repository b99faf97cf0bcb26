/*
 * Supplies the horizontal_column_downmask Transition with a new list holding
 * HORIZONTAL_COLUMN_DOWNMASK alone; the constant also ends SkewMixGroup's list and is eleventh in
 * RectRandomGroup's.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class HorizontalColumnGroup extends Lambda implements Function0 {
    public static final HorizontalColumnGroup INSTANCE = new HorizontalColumnGroup();

    public HorizontalColumnGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.HORIZONTAL_COLUMN_DOWNMASK);
        return list;
    }
}
