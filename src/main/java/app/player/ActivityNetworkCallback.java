/*
 * Posts a RunnableTask, built with 5 and the owning activity, to that activity's main thread each
 * time the system reports a network as available.
 */
package app.player;

import android.net.ConnectivityManager;
import android.net.Network;

import app.tasks.RunnableTask;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class ActivityNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final BaseActivity<?> activity;
    public static final int NONE = 0;

    public ActivityNetworkCallback(BaseActivity<?> baseActivity) {
        this.activity = baseActivity;
    }

    @Override 
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        // runOnUiThread moves the task to the main thread, whatever thread delivers the callback.
        this.activity.runOnUiThread(new RunnableTask(5, this.activity));
    }
}
