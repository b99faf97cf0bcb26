package app.solnelor;

import androidx.fragment.app.Fragment;

import app.stores.FragmentStores;

import ah.Lambda;
import zg.Function0;

public final class AlbumsViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;


    public AlbumsViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        // Supplies the store that SelectMusicViewModel is kept in. The label names
        // requireActivity().viewModelStore.
        return FragmentStores.getViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
