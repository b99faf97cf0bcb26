/*
 * Supplies the whole3d_lr Transition with a new single-entry list of Whole3D_LR on each invoke();
 * WholeSeparateGroup lists the same constant third among its eight.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class Whole3dLrGroup extends Lambda implements Function0 {
    public static final Whole3dLrGroup INSTANCE = new Whole3dLrGroup();

    public Whole3dLrGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Whole3D_LR);
        return list;
    }
}
