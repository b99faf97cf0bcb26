package app.cutter.ui;

import androidx.fragment.app.Fragment;

/**
 * Returns the factory labelled requireActivity().defaultViewModelProviderFactory, used if the
 * shared CutViewModel does not exist yet.
 */
public final class ViewModelFactoryProvider extends ah.j_2 implements zg.a_2 {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        return ab.i_2.d(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
