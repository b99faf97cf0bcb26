package feature.imageselect;

import androidx.fragment.app.Fragment;

import app.stores.FragmentStores;

/**
 * Supplies the view model store used when ImageSelectFragment builds its view model.
 */
public final class ViewModelStoreProvider extends ah.j_2 implements zg.a_2 {
    public final Fragment $this_viewModels;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object c() {
        return FragmentStores.activityViewModelStore(this.$this_viewModels, "requireActivity().viewModelStore");
    }
}
