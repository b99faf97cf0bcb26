package app.sticker2;

import androidx.fragment.app.Fragment;

public final class FragmentFactorySupplier extends ah.j_2 implements zg.a_2 {
    public final Fragment fragment;

    public FragmentFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Supplies the host activity's default factory for building the activity-scoped view model.
     */
    @Override
    public final Object c() {
        return ab.i_2.d(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
