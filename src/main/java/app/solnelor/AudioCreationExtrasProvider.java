/*
 * Supplies the hosting activity's default CreationExtras to AllAudioFragment's view-model lazy. It
 * throws if the fragment is detached on first resolution.
 */
package app.solnelor;

import androidx.fragment.app.Fragment;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class AudioCreationExtrasProvider extends Lambda implements Function0 {
    public final Fragment fragment;


    public AudioCreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
