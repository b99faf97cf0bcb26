package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.norderel.addmusictovideo.R;

/**
 * Puts fragments into a screen's container; back returns to what was there before unless
 * addToBackStack is false.
 */
public final class FragmentNavigator {
    private FragmentNavigator() {
    }

    public static void showFragment(FragmentActivity activity, Fragment fragment, int containerId) {
        showFragment(activity, fragment, containerId, true);
    }

    public static void showFragment(FragmentActivity activity, Fragment fragment, int containerId, boolean addToBackStack) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /** Adds on top of what the container shows. */
    public static void addFragment(FragmentActivity activity, Fragment fragment, int containerId) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(null)
                .commit();
    }

    /** Opens next over the hosting screen's fragment container. */
    public static void navigate(Fragment from, Fragment next) {
        addFragment(from.requireActivity(), next, R.id.fragmentContainer);
    }
}
