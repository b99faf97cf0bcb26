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

    fun schedule(context: Context, hour: Int, minute: Int) = schedule(context, hour.toLong(), minute.toLong())

    fun schedule(context: Context, hour: Long, minute: Long) {
        // Stored first so the hour and minute read back below are the values just saved.
        settings.setAlarmTimeUseCase.repository.setAlarmTime(hour, minute)

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // A fixed request code with the same intent gives back the same PendingIntent, so
        // scheduling again replaces the earlier alarm clock.
        val alarmIntent = PendingIntent.getBroadcast(
            context, 1,
            Intent(context, NotificationReceive::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )

        val calendarHour = settings.getAlarmHourUseCase.repository.getAlarmHour()
        val calendarMinute = settings.getAlarmMinuteUseCase.repository.getAlarmMinute()

        try {
            calendar = Calendar.getInstance()

            var currentWeek = calendar[Calendar.WEEK_OF_YEAR]
            val currentDay = calendar[Calendar.DAY_OF_WEEK]

            // On Sunday the target moves to the next week; in the year's last week it wraps to
            // week 1 of the next year.
            if (currentDay == Calendar.SUNDAY) {
                if (currentWeek < calendar.getActualMaximum(Calendar.WEEK_OF_YEAR)) {
                    currentWeek++
                } else {
                    calendar[Calendar.YEAR] = calendar[Calendar.YEAR] + 1
                    currentWeek = 1
                }
            }

            // The alarm falls on Saturday, or on Sunday when today is already Saturday.
            var dayOfWeek = Calendar.SATURDAY

            // Read again, the year may have changed above
            if (calendar[Calendar.DAY_OF_WEEK] == Calendar.SATURDAY) {
                dayOfWeek = Calendar.SUNDAY
            }

            calendar[Calendar.WEEK_OF_YEAR] = currentWeek
            calendar[Calendar.DAY_OF_WEEK] = dayOfWeek
            calendar[Calendar.HOUR_OF_DAY] = calendarHour
            calendar[Calendar.MINUTE] = calendarMinute
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0

            // A target time that has already passed is pushed one day later.
            if (calendar.timeInMillis <= System.currentTimeMillis()) {
                calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] + 1
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

        val timeInMillis = calendar.timeInMillis
        alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(timeInMillis, alarmIntent), alarmIntent)
    }

}
