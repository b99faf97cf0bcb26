/*
 * Gives SelectMusicFragment's view model lazy the hosting activity's ViewModelStore, so the model
 * is scoped to the activity rather than the fragment. requireActivity throws when the fragment is
 * unattached.
 */
package app.audio.select;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class StoreOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public StoreOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
