/*
 * Supplies the separtconbine_bt Transition with a fresh list of SepartConbine_BT alone;
 * RollInTurnAllGroup and WholeSeparateGroup both include it, after SepartConbine_TB in each.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class SepartConbineBtGroup extends Lambda implements Function0 {
    public static final SepartConbineBtGroup INSTANCE = new SepartConbineBtGroup();

    public SepartConbineBtGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.SepartConbine_BT);
        return list;
    }
}
