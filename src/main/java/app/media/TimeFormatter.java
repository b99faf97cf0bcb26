/*
 * Turns millisecond durations into zero-padded clock strings and converts dp to pixels using the
 * screen density. formatTime chooses between hours:minutes:seconds and minutes:seconds, while the
 * two formatMinutesSeconds versions never show hours. Sub-second remainders are dropped, not
 * rounded.
 */
package app.media;

import android.content.Context;
import android.util.DisplayMetrics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class TimeFormatter {
    public static String formatTime(int milliseconds) {
        // Each unit is the integer division of the duration, reduced to its range: 3,725,000 ms
        // gives 1 h, 2 min and 5 s, so "01:02:05", while 125,000 ms has no hours and gives
        // "02:05".
        int seconds = (milliseconds / 1000) % 60;
        int minutes = (milliseconds / (1000 * 60)) % 60;
        // Hours wrap at 24, so 90,000,000 ms (25 h) is formatted as "01:00:00".
        int hours = (milliseconds / (1000 * 60 * 60)) % 24;

        if (hours != 0) {
            Object[] timeUnits = new Object[]{hours, minutes, seconds};
            String formattedTime = String.format("%02d:%02d:%02d", Arrays.copyOf(timeUnits, timeUnits.length));
            Intrinsics.checkNotNullExpressionValue(formattedTime, "format(format, *args)");
            return formattedTime;
        } else {
            Object[] timeUnits = new Object[]{minutes, seconds};
            String formattedTime = String.format("%02d:%02d", Arrays.copyOf(timeUnits, timeUnits.length));
            Intrinsics.checkNotNullExpressionValue(formattedTime, "format(format, *args)");
            return formattedTime;
        }
    }

    /** The volume screen's name for formatTime. */
    public static String format(int milliseconds) {
        return formatTime(milliseconds);
    }

    public static String formatMinutesSeconds(int milliseconds) {
        // Minutes are not wrapped, so 3,725,000 ms gives "62:05".
        int minutes = milliseconds / (1000 * 60);
        int seconds = (milliseconds / 1000) % 60;

        Object[] timeUnits = new Object[]{minutes, seconds};
        String formattedTime = String.format("%02d:%02d", Arrays.copyOf(timeUnits, timeUnits.length));
        Intrinsics.checkNotNullExpressionValue(formattedTime, "format(format, *args)");
        return formattedTime;
    }

    public static String formatMinutesSecondsLong(long milliseconds) {
        // The long version handles durations past the int limit of about 24.8 days.
        long minutes = milliseconds / (1000 * 60);
        long seconds = (milliseconds / 1000) % 60;

        Object[] timeUnits = new Object[]{minutes, seconds};
        String formattedTime = String.format("%02d:%02d", Arrays.copyOf(timeUnits, timeUnits.length));
        Intrinsics.checkNotNullExpressionValue(formattedTime, "format(format, *args)");
        return formattedTime;
    }

    public static int dpToPx(Context context, int mddp) {
        Intrinsics.checkNotNullParameter(context, "context");
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The cast drops the fraction: 10 dp at density 2.625 is 26.25, which becomes 26 px.
        return (int) (mddp * displayMetrics.density);
    }
}
