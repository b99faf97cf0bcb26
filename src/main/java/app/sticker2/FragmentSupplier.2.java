package app.sticker2;

import androidx.fragment.app.Fragment;

import jvm.LambdaBase;

import functions.Function0;

/**
 * Returns the fragment itself, which makes it the owner for StickerViewModel.
 */
public final class FragmentSupplier extends LambdaBase implements Function0 {
    public final Fragment $this_viewModels;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModels;
    }
}
