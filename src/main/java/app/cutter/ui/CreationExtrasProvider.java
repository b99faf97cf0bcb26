package app.cutter.ui;

import androidx.fragment.app.Fragment;


/**
 * Returns the extras labelled requireActivity().defaultViewModelCreationExtras, for creating the
 * dialog's shared CutViewModel.
 */
public final class CreationExtrasProvider extends ah.j_2 implements zg.a_2 {
    public final Fragment fragment;

    public CreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
