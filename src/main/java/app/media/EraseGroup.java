/*
 * Supplies the erase Transition: invoke() returns a fresh list holding only Animation.Erase, which
 * is also the first variant of EraseFadeGroup and the second of EraseSlideFadeGroup.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class EraseGroup extends Lambda implements Function0 {
    public static final EraseGroup INSTANCE = new EraseGroup();

    public EraseGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Erase);
        return list;
    }
}
