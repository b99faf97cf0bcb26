/*
 * Returns a new single-entry list of FOUR_TRIANGLE from each invoke() for the four_triangle
 * Transition; RectRandomGroup includes the same animation as its sixth variant.
 */
package app.media;

import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class FourTriangleGroup extends Lambda implements Function0 {
    public static final FourTriangleGroup INSTANCE = new FourTriangleGroup();

    public FourTriangleGroup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.FOUR_TRIANGLE);
        return list;
    }
}
