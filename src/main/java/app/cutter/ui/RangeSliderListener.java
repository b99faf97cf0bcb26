package app.cutter.ui;

/**
 * Callbacks from the cut range slider: the two range ends, plus seeking within the range.
 */
public interface RangeSliderListener {
    void onEndChanged(float value);

    void onSeekChanged(float value);

    void onStartChanged(float value);
}
