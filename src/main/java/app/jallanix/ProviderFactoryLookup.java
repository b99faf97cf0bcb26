/*
 * Returns the host activity's default ViewModelProvider.Factory for a view model scoped to the
 * activity. requireActivity throws IllegalStateException while the fragment is not attached.
 */
package app.jallanix;


import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ProviderFactoryLookup extends Lambda implements Function0 {
    public final Fragment fragment;

    public ProviderFactoryLookup(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
