/*
 * Lambda giving SelectMusicFragment's view-model lazy the host activity's default factory, so the
 * view model is created the way the activity would create it; invoke fails while the fragment is
 * detached.
 */
package app.solnelor;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelFactoryProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
