package app.jallanix;

import ab.i_2;

import ah.j_2;

import androidx.fragment.app.Fragment;

import zg.a_2;

/**
 * The message is split into two literals only for line length; the call receives one joined
 * string.
 */
public final class ProviderFactoryLookup extends j_2 implements a_2 {
    public final Fragment fragment;

    public ProviderFactoryLookup(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        return i_2.d(fragment, "requireActivity()" +
                        ".defaultViewModelProviderFactory");
    }
}
