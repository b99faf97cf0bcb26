/*
 * Supplies the whole3d_bt Transition with a fresh one-element list of Whole3D_BT;
 * WholeSeparateGroup, which backs the shine entry, lists it second.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class Whole3dBtGroup extends Lambda implements Function0 {
    public static final Whole3dBtGroup INSTANCE = new Whole3dBtGroup();

    public Whole3dBtGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Whole3D_BT);
        return list;
    }
}
