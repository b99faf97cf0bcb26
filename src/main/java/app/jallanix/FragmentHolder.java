package app.jallanix;

import ah.j_2;

import androidx.fragment.app.Fragment;

import zg.a_2;

/**
 * Supplies the fragment itself; StoreOwnerLookup later casts it to ViewModelStoreOwner.
 */
public final class FragmentHolder extends j_2 implements a_2 {
    public final Fragment fragment;

    public FragmentHolder(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        return this.fragment;
    }
}
