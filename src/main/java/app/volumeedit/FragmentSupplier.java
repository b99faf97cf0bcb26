/*
 * Kotlin Function0 returning the fragment given to its constructor; VideoVolumeFragment uses it as
 * the source of its view-model store owner.
 */
package app.volumeedit;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

public final class FragmentSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
