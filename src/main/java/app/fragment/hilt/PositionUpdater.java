/*
 * A two-argument Kotlin function that stores a picked height and its index on the fragment's page
 * data, then publishes the height through heightLiveData.
 */
package app.fragment.hilt;

import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.viewmodel.PageViewModel;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import textedit.PageData;

import kotlin.jvm.functions.Function2;

public final class PositionUpdater extends Lambda implements Function2 {
    public final TextStyleFragment fragment;

    /**
     * The first argument is the height and the second is its index; both arrive boxed as Number.
     * Clearing heightPreset drops any preset, so only the explicit values remain. For example,
     * invoke(120, 3) leaves heightPreset null, height 120 and heightIndex 3.
     */
    @Override
    public final Object invoke(Object v1, Object v2) {
        int h = ((Number) v1).intValue();
        int s = ((Number) v2).intValue();
        int index = TextStyleFragment.INITIAL_INDEX;
        PageViewModel model = this.fragment.getViewModel();
        PageData data = model.data;
        data.heightPreset = null;
        data.height = h;
        data.heightIndex = s;
        model.heightLiveData.setValue(h);
        return Unit.INSTANCE;
    }

    public PositionUpdater(TextStyleFragment item) {
        // Arity 2 matches the two values that invoke expects.
        super(2);
        this.fragment = item;
    }

}
