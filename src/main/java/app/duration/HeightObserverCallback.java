/*
 * Applies each emitted height to the fragment's custom layout. The Integer is written into the
 * layout's existing params, which are then set back so the view is laid out again. A null value
 * fails the not-null check. It returns Unit because it stands in for a Kotlin function of one
 * argument.
 */
package app.duration;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final
class HeightObserverCallback extends Lambda implements Function1 {

    public HeightObserverCallback(CustomDurationFragment customDurationFragment) {
        super(1);
        this.fragment = customDurationFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        CustomDurationFragment customDurationFragment = this.fragment;
        ViewGroup.LayoutParams layoutParams = customDurationFragment.getBinding().layoutCustom.getLayoutParams();
        Intrinsics.checkNotNullExpressionValue(num, "it");
        layoutParams.height = num.intValue();
        customDurationFragment.getBinding().layoutCustom.setLayoutParams(layoutParams);
        return Unit.INSTANCE;
    }
    public final CustomDurationFragment fragment;
}
