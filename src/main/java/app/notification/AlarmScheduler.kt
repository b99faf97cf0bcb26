/*
 * Schedules a weekend notification alarm through `AlarmManager.setAlarmClock`. It first saves the
 * requested hour and minute to the repository, then reads them back to set the time. The fire day
 * is the next weekend day strictly after today.
 */
package app.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.norderel.addmusictovideo.feature.notification.NotificationReceive
import java.util.Calendar
import notification.NotificationCase

class AlarmScheduler(private val settings: NotificationCase) {
    private lateinit var calendar: Calendar

    /**
     * Widens the `Int` time to `Long` and delegates to the other overload.
     */
    fun schedule(context: Context, hour: Int, minute: Int) = schedule(context, hour.toLong(), minute.toLong())

    fun schedule(context: Context, hour: Long, minute: Long) {
        settings.setAlarmTimeUseCase.repository.setAlarmTime(hour, minute)

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // A fixed request code of 1 with the same intent yields the same `PendingIntent`, so a new
        // call replaces the previously set alarm.
        val alarmIntent = PendingIntent.getBroadcast(
            context, 1,
            Intent(context, NotificationReceive::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )

        val calendarHour = settings.getAlarmHourUseCase.repository.getAlarmHour()
        val calendarMinute = settings.getAlarmMinuteUseCase.repository.getAlarmMinute()

        try {
            calendar = Calendar.getInstance()

            // The alarm falls on the first Saturday or Sunday after today: Saturday, or Sunday when
            // today is already Saturday.
            do {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            } while (calendar[Calendar.DAY_OF_WEEK] != Calendar.SATURDAY && calendar[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY)
            calendar[Calendar.HOUR_OF_DAY] = calendarHour
            calendar[Calendar.MINUTE] = calendarMinute
            // Seconds and milliseconds are zeroed so the alarm fires exactly on the minute.
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

        alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(calendar.timeInMillis, alarmIntent), alarmIntent)
    }

}
