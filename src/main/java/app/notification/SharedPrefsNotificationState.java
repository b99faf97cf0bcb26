/*
 * Keeps notification state in settings.prefs under five keys: alarmHour, alarmMinute,
 * notificationContent, notification_appears and PREFERENCES_SCHEDULED. Timestamps are wall-clock
 * milliseconds from System.currentTimeMillis. Every write uses apply, which updates memory at once
 * and saves to disk later.
 */
package app.notification;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.supereffect.musictovideo.videoeditor.R;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefsNotificationState implements NotificationState {
    public final Context context;
    public final NotificationSettings settings;

    public SharedPrefsNotificationState(Application context, NotificationSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final int getAlarmHour() {
        // Stored as long and narrowed to int; if no alarm time was ever saved, the time reads as
        // 12:00.
        return (int) settings.prefs.getLong("alarmHour", 12L);
    }

    @Override
    public final int getAlarmMinute() {
        return (int) settings.prefs.getLong("alarmMinute", 0L);
    }

    @Override
    public final String getNotificationText() {
        // 1 to 4 select messages 1 to 4, and any other stored value, such as 0 or 7, selects
        // message 5. A missing key reads as 1.
        int i = settings.prefs.getInt("notificationContent", 1);
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    String notificationTextResId3 = context.getString(R.string.msg_notification_3);
                    Intrinsics.checkNotNullExpressionValue(notificationTextResId3, "context.getString(R.string.msg_notification_3)");
                    return notificationTextResId3;
                } else if (i != 4) {
                    String notificationTextResId4 = context.getString(R.string.msg_notification_5);
                    Intrinsics.checkNotNullExpressionValue(notificationTextResId4, "context.getString(R.string.msg_notification_5)");
                    return notificationTextResId4;
                } else {
                    String notificationTextResId5 = context.getString(R.string.msg_notification_4);
                    Intrinsics.checkNotNullExpressionValue(notificationTextResId5, "context.getString(R.string.msg_notification_4)");
                    return notificationTextResId5;
                }
            } else {
                String notificationTextResId6 = context.getString(R.string.msg_notification_2);
                Intrinsics.checkNotNullExpressionValue(notificationTextResId6, "context.getString(R.string.msg_notification_2)");
                return notificationTextResId6;
            }
        } else {
            String notificationTextResId = context.getString(R.string.msg_notification_1);
            Intrinsics.checkNotNullExpressionValue(notificationTextResId, "context.getString(R.string.msg_notification_1)");
            return notificationTextResId;
        }
    }

    @Override
    public final boolean isNotificationDue() {
        NotificationSettings settings = this.settings;
        // Strictly greater than 6 hours: a notification shown at T reads false at exactly T+6h. If
        // never marked, the default 0 makes it due.
        return System.currentTimeMillis() - settings.prefs.getLong("notification_appears", 0L) > settings.minIntervalMillis;
    }

    @Override
    public final void markNotificationShown() {
        SharedPreferences.Editor editor = settings.prefs.edit();
        editor.putLong("notification_appears", System.currentTimeMillis());
        editor.apply();
    }

    @Override
    public final void resetNotificationContent() {
        // Resets the stored index to 1, which selects the first message.
        settings.prefs.edit().putInt("notificationContent", 1).apply();
    }

    @Override
    public final void setAlarmTime(long hour, long minute) {
        SharedPreferences.Editor editor = settings.prefs.edit();
        editor.putLong("alarmHour", hour);
        // Hour and minute are written in one edit, so a reader never sees a half-updated time.
        editor.putLong("alarmMinute", minute);
        editor.apply();
    }

    @Override
    public final boolean shouldReschedule() {
        NotificationSettings settings = this.settings;
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences prefs = settings.prefs;
        long sinceShown = currentTimeMillis - prefs.getLong("notification_appears", 0L);
        long interval = settings.repeatIntervalMillis;
        // On the first call ever, both timestamps default to 0, so both tests pass and the result
        // is true.
        boolean shownLongAgo = sinceShown >= interval;
        boolean scheduledLongAgo = System.currentTimeMillis() - prefs.getLong("PREFERENCES_SCHEDULED", 0L) >= interval;
        // remember this check so the next one measures from now
        prefs.edit().putLong("PREFERENCES_SCHEDULED", System.currentTimeMillis()).apply();
        return shownLongAgo && scheduledLongAgo;
    }
}
