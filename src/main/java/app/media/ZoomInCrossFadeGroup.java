/*
 * Supplies the zoom_and_fade Transition with a new list holding ZOOM_IN_CROSS_FADE alone; no other
 * group in this package includes that constant, so this is its only source.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class ZoomInCrossFadeGroup extends Lambda implements Function0 {
    public static final ZoomInCrossFadeGroup INSTANCE = new ZoomInCrossFadeGroup();

    public ZoomInCrossFadeGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.ZOOM_IN_CROSS_FADE);
        return list;
    }
}
