package app.sticker2;

import androidx.fragment.app.Fragment;


import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the ViewModelStore used to look up QuaveRioViewModel, taken from the fragment given
 * here.
 */
public final class FragmentStoreOwner extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentStoreOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
