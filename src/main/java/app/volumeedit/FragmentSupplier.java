package app.volumeedit;

import ah.j_2;

import androidx.fragment.app.Fragment;

/**
 * Supplies the fragment it was built with, the same one on every call.
 */
public final class FragmentSupplier extends j_2 implements zg.a_2 {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        return fragment;
    }
}
