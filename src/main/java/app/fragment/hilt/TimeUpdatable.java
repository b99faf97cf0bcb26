/*
 * Declares one no-argument callback, onTimeUpdated, for implementers.
 */
package app.fragment.hilt;

public interface TimeUpdatable {
    public void onTimeUpdated();
}
