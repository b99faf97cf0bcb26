/*
 * Lazily supplies the host activity's default view model creation extras, so the fragment's view
 * model is built with the activity's extras. requireActivity fails if the fragment is unattached
 * when this runs.
 */
package feature.imageselect;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;


public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public CreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
