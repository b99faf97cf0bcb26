/*
 * Returns the host activity's ViewModelStore, so view models created through it are kept per
 * activity. requireActivity throws IllegalStateException if the fragment is detached.
 */
package app.jallanix;


import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreLookup extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreLookup(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
