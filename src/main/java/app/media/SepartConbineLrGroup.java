/*
 * Supplies the separtconbine_lr Transition with a new one-element list of SepartConbine_LR;
 * RollInTurnAllGroup and WholeSeparateGroup both list it after SepartConbine_BT.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class SepartConbineLrGroup extends Lambda implements Function0 {
    public static final SepartConbineLrGroup INSTANCE = new SepartConbineLrGroup();

    public SepartConbineLrGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.SepartConbine_LR);
        return list;
    }
}
