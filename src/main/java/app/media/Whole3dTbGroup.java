/*
 * Supplies the whole3d_tb Transition with a new one-element list of Whole3D_TB on each invoke();
 * WholeSeparateGroup places the same constant first among its eight.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class Whole3dTbGroup extends Lambda implements Function0 {
    public static final Whole3dTbGroup INSTANCE = new Whole3dTbGroup();

    public Whole3dTbGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Whole3D_TB);
        return list;
    }
}
