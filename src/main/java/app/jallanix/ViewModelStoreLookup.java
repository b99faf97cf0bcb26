package app.jallanix;

import a0.f_2;

import ah.j_2;

import androidx.fragment.app.Fragment;

import zg.a_2;

/**
 * One of three fragment-based lookups for cutAudioViewModel; its message names the activity's
 * store.
 */
public final class ViewModelStoreLookup extends j_2 implements a_2 {
    public final Fragment fragment;

    public ViewModelStoreLookup(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        return f_2.a(fragment, "requireActivity().viewModelStore");
    }
}
