/*
 * Handles a shadow choice that arrives with two arguments: the first is cast to PageData.Shadow,
 * written into the page data of the fragment's view model, and then set on the shadow LiveData so
 * its observers receive it.
 */
package app.fragment.hilt;

import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.viewmodel.PageViewModel;

import textedit.PageData;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ShadowSelectListener extends Lambda implements Function2 {
    public final FontPickerFragment fragment;

    public ShadowSelectListener(FontPickerFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        PageData.Shadow shadow = (PageData.Shadow) p0;
        ((Number) p1).intValue();
        PageViewModel vm = this.fragment.getViewModel();
        vm.pageData.shadow = shadow;
        vm.shadowLiveData.setValue(shadow);
        return Unit.INSTANCE;
    }
}
