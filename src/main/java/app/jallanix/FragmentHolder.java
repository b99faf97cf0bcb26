/*
 * Kotlin Function0 that returns the fragment it was given, which lets the fade view model use that
 * fragment as its store owner.
 */
package app.jallanix;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentHolder extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentHolder(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
