/*
 * Supplies the hosting activity's default view-model factory on each call, pairing with the
 * activity store and extras producers. requireActivity throws when the fragment is not attached.
 */
package audio.select.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ActivityFactoryProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityFactoryProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
