package app.fragment.hilt;

import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.viewmodel.PageViewModel;

import kotlin.jvm.internal.Lambda;

import app.binding.TextStyleBinding;

import kotlin.Unit;

import textedit.PageData;

import kotlin.jvm.functions.Function2;

/**
 * Applies a picked background color and index. It also ticks the background switch and turns
 * the background on.
 */
public final class PositionUpdaterAndCheck extends Lambda implements Function2 {
    public final TextStyleFragment fragment;

    @Override
    public final Object invoke(Object v1, Object v2) {
        int h = ((Number) v1).intValue();
        int s = ((Number) v2).intValue();
        TextStyleFragment textStyleFragment = this.fragment;
        // Ticks the box only when unticked. Any listener on it runs before the data below changes.
        if (!((TextStyleBinding) textStyleFragment.getBinding()).switchBackground.isChecked()) {
            ((TextStyleBinding) textStyleFragment.getBinding()).switchBackground.setChecked(true);
        }
        PageViewModel model = textStyleFragment.getViewModel();
        PageData data = model.data;
        // Picking a color always turns the background on as well.
        data.hasBackground = true;
        data.backgroundColor = h;
        data.colorIndex = s;
        // Only the color is posted. The index stays in the data.
        model.colorLiveData.setValue(h);
        return Unit.INSTANCE;
    }

    public PositionUpdaterAndCheck(TextStyleFragment item) {
        super(2);
        this.fragment = item;
    }

}
