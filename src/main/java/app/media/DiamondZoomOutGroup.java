/*
 * Builds, per invoke(), a fresh list holding DIAMOND_ZOOM_OUT for the diamond_zoom_out Transition;
 * RectRandomGroup, Roll2dGroup and VerticalSkewGroup each list it right after DIAMOND_ZOOM_IN.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class DiamondZoomOutGroup extends Lambda implements Function0 {
    public static final DiamondZoomOutGroup INSTANCE = new DiamondZoomOutGroup();

    public DiamondZoomOutGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.DIAMOND_ZOOM_OUT);
        return list;
    }
}
