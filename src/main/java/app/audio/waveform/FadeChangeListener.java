/*
 * Callback for a changed integer value, flagged with whether the user made the change.
 */
package app.audio.waveform;

public interface FadeChangeListener {
    void onValueChanged(int value, boolean fromUser);
}
