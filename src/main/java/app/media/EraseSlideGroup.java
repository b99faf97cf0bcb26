/*
 * invoke() builds a one-element list containing Erase_Slide for the erase_slide Transition;
 * EraseSlideFadeGroup places the same constant first among its four variants.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class EraseSlideGroup extends Lambda implements Function0 {
    public static final EraseSlideGroup INSTANCE = new EraseSlideGroup();

    public EraseSlideGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Erase_Slide);
        return list;
    }
}
