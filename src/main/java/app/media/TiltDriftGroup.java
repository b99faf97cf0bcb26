/*
 * Supplies the tilt_drift Transition with a fresh list holding Tilt_Drift alone; RectRandomGroup
 * lists the same constant tenth among its thirteen variants.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class TiltDriftGroup extends Lambda implements Function0 {
    public static final TiltDriftGroup INSTANCE = new TiltDriftGroup();

    public TiltDriftGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Tilt_Drift);
        return list;
    }
}
