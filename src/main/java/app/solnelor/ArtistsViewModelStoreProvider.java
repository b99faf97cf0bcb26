/*
 * Supplies the hosting activity's ViewModelStore to ArtistsFragment's view-model lazy, which
 * scopes the view model to the activity.
 */
package app.solnelor;

import androidx.fragment.app.Fragment;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ArtistsViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;


    public ArtistsViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
