/*
 * Supplies the whole3d_rl Transition with a fresh list holding Whole3D_RL alone; in
 * WholeSeparateGroup it is fourth, just before the SepartConbine constants.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class Whole3dRlGroup extends Lambda implements Function0 {
    public static final Whole3dRlGroup INSTANCE = new Whole3dRlGroup();

    public Whole3dRlGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Whole3D_RL);
        return list;
    }
}
