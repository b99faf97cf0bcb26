package app.sticker2;

import androidx.fragment.app.Fragment;

public final class FragmentViewModelStoreSupplier extends ah.j_2 implements zg.a_2 {
    public final Fragment fragment;

    public FragmentViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Supplies the host activity's view model store, so the model outlives this fragment.
     */
    @Override
    public final Object c() {
        return a0.f_2.a(this.fragment, "requireActivity().viewModelStore");
    }
}
