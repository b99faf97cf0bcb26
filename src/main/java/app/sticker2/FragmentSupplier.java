package app.sticker2;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Returns the fragment itself, which makes it the owner for StickerViewModel.
 * QuaveRioFragment and VideoVolumeFragment use it the same way, for AudioPreviewViewModel and
 * VideoVolumeViewModel.
 */
public final class FragmentSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Returns the fragment itself, which then serves as the view model store owner.
     */
    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
