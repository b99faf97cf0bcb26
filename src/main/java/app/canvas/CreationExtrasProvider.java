/*
 * Lazily supplies the hosting activity's default view model creation extras for the fragment's
 * view model. requireActivity throws if the fragment is not attached when this runs.
 */
package app.canvas;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public CreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
