package feature.imageselect;

import androidx.fragment.app.Fragment;

import app.factories.FragmentViewModelProviderKt;

/**
 * Supplies the factory used to create the view model that ImageSelectFragment holds.
 */
public final class ViewModelFactoryProvider extends ah.j_2 implements zg.a_2 {
    public final Fragment $this_viewModels;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object c() {
        return FragmentViewModelProviderKt.activityViewModelFactory(this.$this_viewModels, "requireActivity().defaultViewModelProviderFactory");
    }
}
