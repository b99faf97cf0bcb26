/*
 * Variant supplier for the dissolve Transition: each invoke() returns a new four-element list of
 * Erase, Crossfade, Pixel_effect and Flip_Page_Right, in that order. Its first three entries match
 * the last three of EraseSlideFadeGroup.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class EraseFadeGroup extends Lambda implements Function0 {
    public static final EraseFadeGroup INSTANCE = new EraseFadeGroup();

    public EraseFadeGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Erase);
        list.add(Animation.Crossfade);
        list.add(Animation.Pixel_effect);
        list.add(Animation.Flip_Page_Right);
        return list;
    }
}
