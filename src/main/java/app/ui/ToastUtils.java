package app.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Short toasts from a string resource.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /** Does nothing once the fragment has left its activity. */
    public static void showToast(int resId, Fragment fragment) {
        Context context = fragment.getContext();
        if (context != null) {
            showToast(context, resId);
        }
    }
}
