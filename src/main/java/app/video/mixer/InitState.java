/*
 * Two-value marker for whether initialization is still running or has completed.
 */
package app.video.mixer;

public enum  InitState {
    INITIALIZING,
    DONE_INITIALIZATION
}
