/*
 * Supplies the host activity's default view model factory. requireActivity throws if the fragment
 * is not attached to an activity.
 */
package app.sticker2;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
