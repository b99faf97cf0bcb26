/*
 * Contract for daily-notification state: the stored alarm time, which message to show, whether
 * enough time has passed, and recording a shown notification.
 */
package app.notification;

public interface NotificationState {
    int getAlarmHour();

    int getAlarmMinute();

    String getNotificationText();

    boolean isNotificationDue();

    void markNotificationShown();

    void resetNotificationContent();

    void setAlarmTime(long hour, long minute);

    boolean shouldReschedule();

    // The same operations under the names App and NotificationReceive call them by.
    default void saveTime(long hour, long minute) {
        setAlarmTime(hour, minute);
    }

    default void firstTimeTurnOn() {
        resetNotificationContent();
    }

    default boolean isEnabled() {
        return shouldReschedule();
    }

    /**
     * Returns the stored hour widened to long; giveTime returns the minute.
     */
    default long fetchTime() {
        return getAlarmHour();
    }

    default long giveTime() {
        return getAlarmMinute();
    }

    default boolean isNotificationEnabled() {
        return isNotificationDue();
    }

    default void saveTimeNotificationAppears() {
        markNotificationShown();
    }

    default String getNotificationContent() {
        return getNotificationText();
    }
}
