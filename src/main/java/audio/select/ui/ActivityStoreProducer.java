/*
 * Returns the hosting activity's ViewModelStore, so any view model created through it is shared by
 * every fragment of that activity. It throws when the fragment is not attached.
 */
package audio.select.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ActivityStoreProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityStoreProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
