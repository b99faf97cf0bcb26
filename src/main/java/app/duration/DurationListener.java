/*
 * Callback contract for a chosen int value and an on/off toggle.
 */
package app.duration;

public interface DurationListener {

    void onValueSelected(int value);
    void onToggled(boolean enabled);
}
