// Stand-in for an outside SDK's activity watcher that MainActivity calls from onResume; nothing in
// the tree defines that SDK. It records the activity it was asked to watch.
package sdk.hooks;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityWatcher {
    private static WeakReference<Activity> watched = new WeakReference<>(null);

    private ActivityWatcher() {
    }

    public static void watch(Activity activity) {
        watched = new WeakReference<>(activity);
    }
}
