package activity;

import android.app.Activity;

/**
 * QuitActivity's delayed step (id 5): the quit screen closes, and with it the app.
 */
public final class ActivityRunnable implements Runnable {
    public final int id;
    public final Activity activity;

    public ActivityRunnable(int id, Activity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
