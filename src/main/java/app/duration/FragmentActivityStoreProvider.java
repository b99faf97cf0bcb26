package app.duration;

import androidx.fragment.app.Fragment;

import app.stores.FragmentStores;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Store producer given to createViewModelLazy. It runs only when the view model is first resolved.
 */
public final class FragmentActivityStoreProvider extends Lambda implements Function0 {

    public FragmentActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentStores.getActivityViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }

    public final Fragment fragment;
}
