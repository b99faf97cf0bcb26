/*
 * Supplies the flip_page_right Transition with a fresh list of Flip_Page_Right alone; the constant
 * also closes EraseFadeGroup's list and is ninth in RectRandomGroup's.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class FlipPageRightGroup extends Lambda implements Function0 {
    public static final FlipPageRightGroup INSTANCE = new FlipPageRightGroup();

    public FlipPageRightGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Flip_Page_Right);
        return list;
    }
}
