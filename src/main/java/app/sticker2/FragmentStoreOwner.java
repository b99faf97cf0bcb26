package app.sticker2;

import androidx.fragment.app.Fragment;

import app.stores.FragmentStores;

import jvm.LambdaBase;

import functions.Function0;

/**
 * Supplies the ViewModelStore used to look up QuaveRioViewModel, taken from the fragment given
 * here.
 */
public final class FragmentStoreOwner extends LambdaBase implements Function0 {
    public final Fragment this_viewModels;

    public FragmentStoreOwner(Fragment fragment) {
        super(0);
        this.this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentStores.getStore(this.this_viewModels, "requireActivity().viewModelStore");
    }
}
