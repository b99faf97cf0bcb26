package app.canvas;

import runtime.Lambda;

import app.stores.FragmentStores;

import androidx.fragment.app.Fragment;

import functions.Function0;

/**
 * Supplies the view model store that CanvasFragment's lazy view model lookup reads from.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentStores.viewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
