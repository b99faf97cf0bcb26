/*
 * Player operations that the cut screen's range binder calls to pause, seek and toggle.
 */
package app.cutter.ui;

public interface CutPlayerControl {
    void onPause();

    void seekTo(float position);

    void togglePlayback();
}
