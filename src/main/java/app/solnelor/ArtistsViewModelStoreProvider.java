package app.solnelor;

import androidx.fragment.app.Fragment;

import app.stores.FragmentStores;

import ah.Lambda;
import zg.Function0;

public final class ArtistsViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;


    public ArtistsViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        // Supplies the store holding SelectMusicViewModel. The label names
        // requireActivity().viewModelStore.
        return FragmentStores.getViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
