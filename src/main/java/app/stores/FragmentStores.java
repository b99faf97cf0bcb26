package app.stores;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

/**
 * The activity's view model store as seen from a fragment (what activityViewModels() reads),
 * plus the string joins the decompiled code reaches through this class. The label argument only
 * names the expression for error messages.
 */
public final class FragmentStores {
    private FragmentStores() {
    }

    public static ViewModelStore activityViewModelStore(Fragment fragment, String label) {
        return fragment.requireActivity().getViewModelStore();
    }

    public static ViewModelStore getViewModelStore(Fragment fragment, String label) {
        return activityViewModelStore(fragment, label);
    }

    public static ViewModelStore getActivityViewModelStore(Fragment fragment, String label) {
        return activityViewModelStore(fragment, label);
    }

    public static ViewModelStore getStore(Fragment fragment, String label) {
        return activityViewModelStore(fragment, label);
    }

    public static ViewModelStore activityStore(Fragment fragment, String label) {
        return activityViewModelStore(fragment, label);
    }

    public static ViewModelStore requireActivityViewModelStore(Fragment fragment, String label) {
        return activityViewModelStore(fragment, label);
    }

    public static ViewModelStore viewModelStore(Fragment fragment, String label) {
        return activityViewModelStore(fragment, label);
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String concatAll(Object... parts) {
        return concat(parts);
    }
}
