/*
 * Holds the shared private preferences file and the two time intervals that
 * SharedPrefsNotificationState compares elapsed milliseconds against.
 */
package app.notification;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettings {
    // 6 hours
    public final int minIntervalMillis;
    public final SharedPreferences prefs;
    // 7 days
    public final int repeatIntervalMillis;

    public NotificationSettings(Application context) {
        // Both values are ints: 604800000 fits below Integer.MAX_VALUE, 2147483647, but an
        // interval of 25 days or more would overflow.
        this.repeatIntervalMillis = 604800000;
        this.minIntervalMillis = 21600000;
        SharedPreferences sharedPreferences = context.getSharedPreferences("NOTIFICATION_PREFERENCES_KEY", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
    }
}
