/*
 * Supplies shineTransition, the first Transition that TransitionCatalog constructs, with eight
 * variants on each invoke(): the four Whole3D constants followed by the four SepartConbine
 * constants.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class WholeSeparateGroup extends Lambda implements Function0 {
    public static final WholeSeparateGroup INSTANCE = new WholeSeparateGroup();

    public WholeSeparateGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Both halves use the same TB, BT, LR, RL order, and each constant is also the lone
        // variant of a matching single-direction group.
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Whole3D_TB);
        list.add(Animation.Whole3D_BT);
        list.add(Animation.Whole3D_LR);
        list.add(Animation.Whole3D_RL);
        list.add(Animation.SepartConbine_TB);
        list.add(Animation.SepartConbine_BT);
        list.add(Animation.SepartConbine_LR);
        list.add(Animation.SepartConbine_RL);
        return list;
    }
}
