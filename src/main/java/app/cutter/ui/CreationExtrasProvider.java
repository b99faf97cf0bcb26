/*
 * Supplies a fragment's view-model creation extras from its host activity, so a view model built
 * through it uses the activity's defaults; requireActivity throws if the fragment is unattached.
 */
package app.cutter.ui;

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
