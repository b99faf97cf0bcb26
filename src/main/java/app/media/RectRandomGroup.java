/*
 * Supplies the shuffle Transition with thirteen variants, built as a new list on each invoke() and
 * starting with RECT_RANDOM. Every entry is also the lone variant of its own single-animation
 * group.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class RectRandomGroup extends Lambda implements Function0 {
    public static final RectRandomGroup INSTANCE = new RectRandomGroup();

    public RectRandomGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Insertion order is the list order: index 0 is RECT_RANDOM, index 9 is Tilt_Drift and
        // index 12 is DIAMOND_ZOOM_OUT.
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.RECT_RANDOM);
        list.add(Animation.CLOCK);
        list.add(Animation.LEAF);
        list.add(Animation.PIN_WHEL);
        list.add(Animation.OPEN_DOOR);
        list.add(Animation.FOUR_TRIANGLE);
        list.add(Animation.VERTICAL_RECT);
        list.add(Animation.HORIZONTAL_RECT);
        list.add(Animation.Flip_Page_Right);
        list.add(Animation.Tilt_Drift);
        list.add(Animation.HORIZONTAL_COLUMN_DOWNMASK);
        list.add(Animation.DIAMOND_ZOOM_IN);
        list.add(Animation.DIAMOND_ZOOM_OUT);
        return list;
    }
}
