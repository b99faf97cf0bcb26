/*
 * Returns the fragment it was built with, making the fragment itself the start of a lazy
 * view-model owner chain.
 */
package app.sticker;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentSelfGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentSelfGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
