/*
 * One-variant supplier for the horizontal_rect Transition: invoke() allocates a list of
 * HORIZONTAL_RECT, a constant also found in MixedPinGroup, RectRandomGroup and VerticalSkewGroup.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class HorizontalRectGroup extends Lambda implements Function0 {
    public static final HorizontalRectGroup INSTANCE = new HorizontalRectGroup();

    public HorizontalRectGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.HORIZONTAL_RECT);
        return list;
    }
}
