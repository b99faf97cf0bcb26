/*
 * Supplies the separtconbine_rl Transition with a fresh list holding SepartConbine_RL alone; the
 * constant is the last element in both RollInTurnAllGroup and WholeSeparateGroup.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class SepartConbineRlGroup extends Lambda implements Function0 {
    public static final SepartConbineRlGroup INSTANCE = new SepartConbineRlGroup();

    public SepartConbineRlGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.SepartConbine_RL);
        return list;
    }
}
