/*
 * Single-variant supplier whose invoke() returns a new list holding OPEN_WINDOW; in
 * TransitionCatalog it backs the entry named roll_down_curtain, which is built from this INSTANCE.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class OpenWindowGroup extends Lambda implements Function0 {
    public static final OpenWindowGroup INSTANCE = new OpenWindowGroup();

    public OpenWindowGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.OPEN_WINDOW);
        return list;
    }
}
