/*
 * Axis that a scroll gesture is locked to after its first movement.
 */
package app.video.mixer;

public enum ScrollState {
    NONE,
    HORIZONTAL,
    VERTICAL
}
