/*
 * Hands a lazy view-model lookup the host activity's ViewModelStore on each invoke.
 * requireActivity() throws if the fragment is not attached at that moment.
 */
package app.duration;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentActivityStoreProvider extends Lambda implements Function0 {

    public FragmentActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }

    public final Fragment fragment;
}
