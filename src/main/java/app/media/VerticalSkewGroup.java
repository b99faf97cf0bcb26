/*
 * Supplies the fence Transition with nine variants on each invoke(): VERTICAL_RECT,
 * HORIZONTAL_RECT, Jalousie_BT, both diamond zooms and the four SKEW constants, in that order.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class VerticalSkewGroup extends Lambda implements Function0 {
    public static final VerticalSkewGroup INSTANCE = new VerticalSkewGroup();

    public VerticalSkewGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Unlike SkewMixGroup, this list has no Jalousie_LR or HORIZONTAL_COLUMN_DOWNMASK, and it
        // places the rect and diamond constants ahead of the skews.
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.VERTICAL_RECT);
        list.add(Animation.HORIZONTAL_RECT);
        list.add(Animation.Jalousie_BT);
        list.add(Animation.DIAMOND_ZOOM_IN);
        list.add(Animation.DIAMOND_ZOOM_OUT);
        list.add(Animation.SKEW_LEFT_MERGE);
        list.add(Animation.SKEW_RIGHT_MERGE);
        list.add(Animation.SKEW_LEFT_SPLIT);
        list.add(Animation.SKEW_RIGHT_SPLIT);
        return list;
    }
}
