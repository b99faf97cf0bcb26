/*
 * Returns the hosting activity's default view-model creation extras; requireActivity throws when
 * the fragment has no activity.
 */
package app.sticker;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;

public final class FragmentCreationExtrasGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentCreationExtrasGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
