package app.cutter.ui;

import androidx.fragment.app.Fragment;

/**
 * Returns the store labelled requireActivity().viewModelStore, so the dialog shares the activity's
 * view models.
 */
public final class ViewModelStoreProvider extends ah.j_2 implements zg.a_2 {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        return a0.f_2.a(this.fragment, "requireActivity().viewModelStore");
    }
}
