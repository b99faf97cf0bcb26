/*
 * Checks the reminder loop end to end under Robolectric. The app's start has already scheduled an
 * alarm clock whose show intent targets NotificationReceive. The test cancels that alarm and fires
 * its intent itself, with the default zone set so that the firing falls on Saturday at 13:00 local
 * time. It then inspects the single posted notification, the activity its tap starts and the alarm
 * scheduled next.
 */
package com.norderel.addmusictovideo.feature.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.norderel.addmusictovideo.feature.main.ui.MainActivity;
import com.supereffect.musictovideo.videoeditor.R;

import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The daily reminder: the app's start sets the alarm; when it goes off, a notification opens main and the next alarm is set. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Test
    public void alarmPostsTheReminderThatOpensMain_andSchedulesTheNextOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Set during application start, before the test body runs.
        AlarmManager.AlarmClockInfo first = alarms.getNextAlarmClock();
        assertNotNull(first);
        assertTrue(first.getTriggerTime() > System.currentTimeMillis());
        PendingIntent fire = first.getShowIntent();
        assertEquals(NotificationReceive.class.getName(), shadowOf(fire).getSavedIntent().getComponent().getClassName());

        // Cancelled so that the alarm read at the end can only be one the receiver set.
        alarms.cancel(fire);
        assertNull(alarms.getNextAlarmClock());
        // It goes off on Saturday at 13:00 on the phone's clock (a zone that makes now so), after the
        // 12:00 alarm, in en-US, whose weeks start on Sunday: the next one is Sunday's, 23 hours on.
        TimeZone zone = TimeZone.getDefault();
        long day = 86_400_000L, now = System.currentTimeMillis();
        // Epoch day 0 was a Thursday, so an offset where now + offset ≡ 2 days 13 h (mod 7 days)
        // puts local now at Saturday 13:00; floorMod keeps the offset in [0, 7 days), which fits
        // the int that SimpleTimeZone takes.
        TimeZone.setDefault(new SimpleTimeZone((int) Math.floorMod(2 * day + 13 * day / 24 - now, 7 * day), "Saturday"));
        try {
            fire.send();
            // Runs the broadcast and anything it posts to the main thread before the zone is
            // restored.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restored in finally, so a failing send cannot leave the shifted zone in place for
            // later tests.
            TimeZone.setDefault(zone);
        }

        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification reminder = posted.get(0);
        assertEquals("NOTIFICATION_SERVICE_CHANNEL", reminder.getChannelId());
        assertEquals(app.getString(R.string.app_name), reminder.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(reminder.extras.getCharSequence(Notification.EXTRA_TEXT).length() > 0);
        // Tapping the notification must start main.
        reminder.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());

        AlarmManager.AlarmClockInfo next = alarms.getNextAlarmClock();
        assertNotNull(next);
        assertEquals(23 * day / 24, next.getTriggerTime() - now, 60_000);
    }
}
