package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs fadeTransition with Erase_Slide, Erase, Crossfade and Pixel_effect, in that order. It
 * differs from EraseFadeGroup by Erase_Slide and Flip_Page_Right.
 */
public final class EraseSlideFadeGroup extends j_2 implements a_2 {
    public static final EraseSlideFadeGroup INSTANCE = new EraseSlideFadeGroup();

    public EraseSlideFadeGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Erase_Slide);
        list.add(Animation.Erase);
        list.add(Animation.Crossfade);
        list.add(Animation.Pixel_effect);
        return list;
    }
}
