/*
 * Mirrors the system's network availability into NetworkState and tells its single listener, if
 * one is set, about each change.
 */
package app.media;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkMonitor extends ConnectivityManager.NetworkCallback {
    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        // The flag is set before the listener is called, so a listener that reads
        // NetworkState.connected sees the new value.
        NetworkState.connected = true;
        BoolCallback listener = NetworkState.listener;
        if (listener != null) {
            listener.onResult(true);
        }
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        NetworkState.connected = false;
        BoolCallback listener = NetworkState.listener;
        if (listener != null) {
            listener.onResult(false);
        }
    }
}
