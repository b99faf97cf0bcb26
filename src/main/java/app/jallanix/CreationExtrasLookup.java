/*
 * Kotlin Function0 that returns the host activity's default ViewModel creation extras, for a view
 * model kept in the activity's scope. requireActivity throws IllegalStateException while the
 * fragment is detached.
 */
package app.jallanix;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;

public final class CreationExtrasLookup extends Lambda implements Function0 {
    public final Fragment fragment;

    public CreationExtrasLookup(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
