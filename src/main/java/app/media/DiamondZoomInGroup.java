/*
 * Supplier for the diamond_zoom_in entry whose invoke() allocates a single-element list of
 * DIAMOND_ZOOM_IN; RectRandomGroup, Roll2dGroup and VerticalSkewGroup also list that constant.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class DiamondZoomInGroup extends Lambda implements Function0 {
    public static final DiamondZoomInGroup INSTANCE = new DiamondZoomInGroup();

    public DiamondZoomInGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.DIAMOND_ZOOM_IN);
        return list;
    }
}
