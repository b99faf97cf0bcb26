package app.player;

import android.net.ConnectivityManager;
import android.net.Network;

import app.tasks.RunnableTask;

public final class ActivityNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final BaseActivity<a2.a_2> activity;
    public static final int NONE = 0;

    public ActivityNetworkCallback(BaseActivity<a2.a_2> baseActivity) {
        this.activity = baseActivity;
    }

    @Override 
    public final void onAvailable(Network network) {
        ah.i_2.f(network, "network");
        // Network callbacks arrive off the main thread, so the follow-up task is posted to the
        // activity's UI thread.
        this.activity.runOnUiThread(new RunnableTask(5, this.activity));
    }
}
