package runtime;

import app.media.TimeFormatter;

/**
 * Time labels (milliseconds, via TimeFormatter) used by the decompiled code.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static String formatDuration(int millis) {
        return TimeFormatter.formatTime(millis);
    }

    public static String formatTime(int millis) {
        return TimeFormatter.formatTime(millis);
    }

    public static String formatTime(long millis) {
        return TimeFormatter.formatTime((int) millis);
    }

    /** The cut screen's range labels: seek-bar steps of a tenth of a second. */
    public static String formatProgress(int steps) {
        return TimeFormatter.formatTime(steps * 100);
    }

    public static String formatLabel(int millis) {
        return TimeFormatter.formatTime(millis);
    }
}
