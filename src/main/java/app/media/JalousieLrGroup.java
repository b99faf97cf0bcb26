/*
 * invoke() returns a newly built list holding only Jalousie_LR for the jalousie_lr Transition;
 * MixedPinGroup, RollInTurnAllGroup and SkewMixGroup each list it directly after Jalousie_BT.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class JalousieLrGroup extends Lambda implements Function0 {
    public static final JalousieLrGroup INSTANCE = new JalousieLrGroup();

    public JalousieLrGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Jalousie_LR);
        return list;
    }
}
