/*
 * Supplies the hosting activity's ViewModelStore to AlbumsFragment's view-model lazy, which scopes
 * the view model to the activity rather than the fragment.
 */
package app.solnelor;

import androidx.fragment.app.Fragment;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class AlbumsViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;


    public AlbumsViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
