/*
 * Handles a font choice: it casts the single argument to a String, writes it into the page data of
 * the fragment's view model, and then sets the font LiveData so its observers receive the same
 * value.
 */
package app.fragment.hilt;

import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.viewmodel.PageViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class FontSelectListener extends Lambda implements Function1 {
    public final FontPickerFragment fragment;

    public FontSelectListener(FontPickerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        String font = (String) p0;
        PageViewModel vm = this.fragment.getViewModel();
        vm.pageData.font = font;
        vm.fontLiveData.setValue(font);
        return Unit.INSTANCE;
    }
}
