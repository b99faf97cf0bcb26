package app.sticker2;

import androidx.fragment.app.Fragment;

public final class FragmentSupplier extends ah.j_2 implements zg.a_2 {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Returns the fragment itself, which then serves as the view model store owner.
     */
    @Override
    public final Object c() {
        return this.fragment;
    }
}
