/*
 * Lambda returning the host activity's default CreationExtras for SelectMusicFragment's view-model
 * lazy; requireActivity makes invoke fail while the fragment is detached.
 */
package app.solnelor;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentCreationExtrasProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentCreationExtrasProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
