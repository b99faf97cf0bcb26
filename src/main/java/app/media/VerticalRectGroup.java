/*
 * One-variant supplier for the vertical_rect Transition: invoke() builds a list of VERTICAL_RECT,
 * a constant also found in MixedPinGroup, RectRandomGroup and VerticalSkewGroup, where it comes
 * first.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class VerticalRectGroup extends Lambda implements Function0 {
    public static final VerticalRectGroup INSTANCE = new VerticalRectGroup();

    public VerticalRectGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.VERTICAL_RECT);
        return list;
    }
}
