package feature.imageselect;

import androidx.fragment.app.Fragment;


/**
 * Supplies the creation extras passed along when ImageSelectFragment builds its view model.
 */
public final class CreationExtrasProvider extends ah.j_2 implements zg.a_2 {
    public final Fragment $this_viewModels;

    public CreationExtrasProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object c() {
        return this.$this_viewModels.requireActivity().getDefaultViewModelCreationExtras();
    }
}
