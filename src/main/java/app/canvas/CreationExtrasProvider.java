package app.canvas;

import runtime.Lambda;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.ads.FragmentExtras;

import functions.Function0;

/**
 * Supplies the creation extras that go with the store and factory when CanvasFragment's view model
 * is created.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public CreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentExtras.creationExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
    }
}
