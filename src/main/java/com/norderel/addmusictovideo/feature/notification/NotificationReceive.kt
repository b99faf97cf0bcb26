/*
 * Runs when a scheduled alarm broadcast arrives and, only if notifications are enabled, records
 * when the notification appeared, posts it and schedules the next alarm. Every setting it reads
 * comes from the injected notificationCase: the enabled check, the time recorder, the text, and
 * the alarm hour and minute. The injected AlarmScheduler sets up the next broadcast, so each
 * delivery schedules its successor. When the check fails, nothing is posted and no new alarm is
 * set.
 */
package com.norderel.addmusictovideo.feature.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.notification.AlarmScheduler
import app.notification.HiltNotificationReceiver
import com.supereffect.musictovideo.videoeditor.R
import com.norderel.addmusictovideo.feature.main.ui.MainActivity
import javax.inject.Inject
import notification.NotificationCase

class NotificationReceive : HiltNotificationReceiver() {
    @Inject
    lateinit var notificationSetter: AlarmScheduler

    @Inject
    lateinit var notificationCase: NotificationCase

    override fun onReceive(context: Context, intent: Intent) {
        // Runs before the lateinit injected fields are read, because reading one while it is unset
        // throws UninitializedPropertyAccessException.
        super.onReceive(context, intent)
        if (notificationCase.shouldReceive.value.isNotificationEnabled()) {
            notificationCase.setTimeNotificationAppears.value.saveTimeNotificationAppears()
            val intent1 = Intent(context, MainActivity::class.java)
            // If MainActivity is already in the task, CLEAR_TOP removes the activities above it
            // and SINGLE_TOP reuses that instance.
            intent1.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Request code 0 with FLAG_IMMUTABLE; an explicit mutability flag is required for
            // PendingIntents from API 31.
            val pendingIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_IMMUTABLE)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // This channel id must equal the one given to the NotificationChannel and to
            // setChannelId below.
            val builder = NotificationCompat.Builder(context, "NOTIFICATION_SERVICE_CHANNEL")
            builder.setSmallIcon(R.drawable.ic_notification)
            builder.setContentTitle(context.getString(R.string.app_name))
            builder.setContentText(notificationCase.notificationContent.value.getNotificationContent())
            val bigText = NotificationCompat.BigTextStyle()
            bigText.bigText(notificationCase.notificationContent.value.getNotificationContent())
            builder.setStyle(bigText)
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
            builder.setContentIntent(pendingIntent)
            // Channels exist only from API 26. Creating a channel whose id already exists does not
            // change its importance, so IMPORTANCE_HIGH takes effect only the first time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(
                    "NOTIFICATION_SERVICE_CHANNEL",
                    context.getString(R.string.notification),
                    NotificationManager.IMPORTANCE_HIGH
                )
                // Register the channel with the system
                notificationManager.createNotificationChannel(notificationChannel)
                builder.setChannelId("NOTIFICATION_SERVICE_CHANNEL")
            }
            val notificationManagerCompat = NotificationManagerCompat.from(context)
            val notification = builder.build()
            // The fixed id 1 makes each new post replace the previous notification instead of
            // adding another.
            notificationManagerCompat.notify(1, notification)
            notificationSetter.schedule(
                context,
                notificationCase.alarmHour.value.getAlarmHour(),
                notificationCase.alarmMinute.value.getAlarmMinute()
            )
        }
    }
}
