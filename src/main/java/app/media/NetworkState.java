/*
 * Process-wide connection flag and one listener, both written by NetworkMonitor.
 */
package app.media;

public final class NetworkState {
    public static boolean connected = false;
    public static BoolCallback listener;
}
