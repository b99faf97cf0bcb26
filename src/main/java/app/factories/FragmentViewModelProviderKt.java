package app.factories;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The activity's default view model factory as seen from a fragment (what activityViewModels()
 * uses). The label argument only names the expression for error messages.
 */
public final class FragmentViewModelProviderKt {
    private FragmentViewModelProviderKt() {
    }

    public static ViewModelProvider.Factory activityViewModelFactory(Fragment fragment, String label) {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public static ViewModelProvider.Factory getDefaultViewModelProviderFactory(Fragment fragment, String label) {
        return activityViewModelFactory(fragment, label);
    }

    public static ViewModelProvider.Factory activityFactory(Fragment fragment, String label) {
        return activityViewModelFactory(fragment, label);
    }

    public static ViewModelProvider.Factory getFactory(Fragment fragment, String label) {
        return activityViewModelFactory(fragment, label);
    }

    public static ViewModelProvider.Factory getDefaultFactory(Fragment fragment, String label) {
        return activityViewModelFactory(fragment, label);
    }

    public static ViewModelProvider.Factory getActivityViewModelFactory(Fragment fragment, String label) {
        return activityViewModelFactory(fragment, label);
    }

    public static ViewModelProvider.Factory defaultFactory(Fragment fragment, String label) {
        return activityViewModelFactory(fragment, label);
    }

    public static ViewModelProvider.Factory activityViewModelProviderFactory(Fragment fragment, String label) {
        return activityViewModelFactory(fragment, label);
    }
}
