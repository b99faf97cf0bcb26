/*
 * Zero-argument producer that returns the fragment it was built with; ConvertDialog uses it so the
 * dialog itself is the view model store owner.
 */
package convertdialog;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

public final class ConvertFragmentOwner extends Lambda implements Function0 {

    public final Fragment fragment;

    public ConvertFragmentOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
