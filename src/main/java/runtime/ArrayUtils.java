package runtime;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.media.TimeFormatter;

/**
 * List builders, time labels (milliseconds, via TimeFormatter) and the application lookup used
 * by the decompiled code.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> List<T> listOf(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static <T> ArrayList<T> arrayListOf(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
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

    /** Walks through context wrappers to the Application; fails if there is none. */
    public static Application toApplication(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Application) {
                return (Application) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        throw new IllegalStateException("Could not find an Application in the given context: " + context);
    }

    public static Application unwrapApplication(Context context) {
        return toApplication(context);
    }
}
