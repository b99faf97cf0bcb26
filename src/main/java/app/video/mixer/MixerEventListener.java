/*
 * Listener contract with two signals: the mixer is ready, and its state changed.
 */
package app.video.mixer;

public interface MixerEventListener {
    void onReady();

    void onStateChanged();
}
