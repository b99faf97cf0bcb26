package app.sticker2;

import androidx.fragment.app.Fragment;


import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the ViewModelStore used to look up QuaveRioViewModel, taken from the fragment given
 * here.
 */
public final class FragmentStoreOwner extends Lambda implements Function0 {
    public final Fragment this_viewModels;

    public FragmentStoreOwner(Fragment fragment) {
        super(0);
        this.this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.this_viewModels.requireActivity().getViewModelStore();
    }
}
