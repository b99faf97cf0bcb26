/*
 * Two-call contract signalled when an edit tool starts and when it stops.
 */
package videoedit.listeners;

public interface EditToolCallback {
    void onToolStarted();
    void onToolStopped();
}
