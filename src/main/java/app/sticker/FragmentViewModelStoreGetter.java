/*
 * Returns the hosting activity's ViewModelStore, so view models created through it outlive this
 * fragment and are shared across that activity.
 */
package app.sticker;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;

public final class FragmentViewModelStoreGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
