/*
 * Supplies the fade Transition with four variants built anew on each invoke(): Erase_Slide, Erase,
 * Crossfade and Pixel_effect. Erase_Slide on its own also backs the erase_slide entry through
 * EraseSlideGroup.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class EraseSlideFadeGroup extends Lambda implements Function0 {
    public static final EraseSlideFadeGroup INSTANCE = new EraseSlideFadeGroup();

    public EraseSlideFadeGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Erase_Slide);
        list.add(Animation.Erase);
        list.add(Animation.Crossfade);
        list.add(Animation.Pixel_effect);
        return list;
    }
}
