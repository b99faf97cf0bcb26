package app.sticker2;

import androidx.fragment.app.Fragment;


public final class FragmentCreationExtrasSupplier extends ah.j_2 implements zg.a_2 {
    public final Fragment fragment;

    public FragmentCreationExtrasSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Supplies the host activity's default creation extras for the activity-scoped view model.
     */
    @Override
    public final Object c() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
