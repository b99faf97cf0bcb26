/*
 * Supplies the hosting activity's default view-model creation extras on each call, so the view
 * model is built against the activity. requireActivity throws when the fragment is not attached.
 */
package audio.select.ui;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityExtrasProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityExtrasProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
