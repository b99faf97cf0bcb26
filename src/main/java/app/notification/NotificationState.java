package app.notification;

/**
 * Alarm time, message choice and shown or scheduled timestamps kept between notifications.
 */
public interface NotificationState {
    int getAlarmHour();

    int getAlarmMinute();

    String getNotificationText();

    boolean isNotificationDue();

    void markNotificationShown();

    void resetNotificationContent();

    void setAlarmTime(long hour, long minute);

    boolean shouldReschedule();
}
