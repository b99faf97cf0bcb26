/*
 * Supplies the separtconbine_tb Transition with a new single-entry list of SepartConbine_TB; it is
 * the first SepartConbine constant in both RollInTurnAllGroup and WholeSeparateGroup.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class SepartConbineTbGroup extends Lambda implements Function0 {
    public static final SepartConbineTbGroup INSTANCE = new SepartConbineTbGroup();

    public SepartConbineTbGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.SepartConbine_TB);
        return list;
    }
}
