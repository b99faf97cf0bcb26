package app.util;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The view model owner of a page of the text sheet (AddTextDialog): the sheet itself, so every
 * page shares the sheet's PageViewModel and its arguments.
 */
public final class OwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public OwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireParentFragment();
    }
}
