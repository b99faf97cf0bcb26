package app.jallanix;

import ah.j_2;

import androidx.fragment.app.Fragment;


import zg.a_2;

/**
 * Paired with the store and factory lookups for cutAudioViewModel; its message names the
 * activity's creation extras.
 */
public final class CreationExtrasLookup extends j_2 implements a_2 {
    public final Fragment fragment;

    public CreationExtrasLookup(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
