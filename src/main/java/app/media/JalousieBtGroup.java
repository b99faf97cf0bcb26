/*
 * Supplies the jalousie_bt Transition with a fresh one-item list of Jalousie_BT; MixedPinGroup,
 * RollInTurnAllGroup, SkewMixGroup and VerticalSkewGroup also include this animation.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class JalousieBtGroup extends Lambda implements Function0 {
    public static final JalousieBtGroup INSTANCE = new JalousieBtGroup();

    public JalousieBtGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Jalousie_BT);
        return list;
    }
}
