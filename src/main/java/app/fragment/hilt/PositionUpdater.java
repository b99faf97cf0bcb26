package app.fragment.hilt;

import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.viewmodel.PageViewModel;

import ah.j_2;

import core.h_2;

import textdata.PageData;

import zg.p_2;

/**
 * Takes a value and an index and stores them as the page height.
 */
public final class PositionUpdater extends j_2 implements p_2 {
    public final TextStyleFragment fragment;

    @Override
    public final Object i(Object v1, Object v2) {
        int h = ((Number) v1).intValue();
        int s = ((Number) v2).intValue();
        int index = TextStyleFragment.INITIAL_INDEX;
        PageViewModel model = this.fragment.getViewModel();
        PageData data = model.data;
        // The preset is cleared so only the explicit height and index describe the choice.
        data.heightPreset = null;
        data.height = h;
        data.heightIndex = s;
        // Only the height value is pushed; the index is stored but not posted.
        model.heightLiveData.j(h);
        return h_2.a;
    }

    public PositionUpdater(TextStyleFragment item) {
        super(2);
        this.fragment = item;
    }

}
