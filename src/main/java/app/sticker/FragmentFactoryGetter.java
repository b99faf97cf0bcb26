/*
 * Returns the hosting activity's default view-model factory, so view models are built as the
 * activity would build them; requireActivity throws when detached.
 */
package app.sticker;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;

public final class FragmentFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
