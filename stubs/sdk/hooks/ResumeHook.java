// Stand-in for an outside SDK's resume hook that MainActivity calls from onResume; nothing in the
// tree defines that SDK. It records the activity that came to the front.
package sdk.hooks;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ResumeHook {
    private static WeakReference<Activity> resumed = new WeakReference<>(null);

    private ResumeHook() {
    }

    public static void up(Activity activity) {
        resumed = new WeakReference<>(activity);
    }
}
