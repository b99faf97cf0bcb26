/*
 * Bundles nine notification wrappers into one value so that callers can receive them together.
 * Several of them are exposed under more than one getter name, each returning the same field.
 * Equality, hashing and the string form cover all nine fields in declaration order. The class only
 * stores and hands back references; it calls no method on any wrapper except equals, hashCode and
 * toString.
 */
package notification;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationCase {
    /**
     * These public final fields are set once by the constructor and can be read directly;
     * getRemoteNotificationContent, setTimeNotificationAppears and shouldReceive have no getter
     * method here.
     */
    public final SetNotificationTime setNotificationTime;
    public final SetRemoteNotificationContent setRemoteNotificationContent;
    public final GetAlarmHour getAlarmHour;
    public final GetAlarmMinute getAlarmMinute;
    public final GetRemoteNotificationContent getRemoteNotificationContent;
    public final GetNotificationContent getNotificationContent;
    public final ShouldCreateNewNotification shouldCreateNewNotification;
    public final SetTimeNotificationAppears setTimeNotificationAppears;
    public final ShouldReceive shouldReceive;

    /**
     * Stores the references as given; hashCode later calls hashCode on every field, so all nine
     * must be non-null before the object is hashed.
     */
    public NotificationCase(SetNotificationTime setNotificationTime, SetRemoteNotificationContent setRemoteNotificationContent, GetAlarmHour getAlarmHour, GetAlarmMinute getAlarmMinute, GetRemoteNotificationContent getRemoteNotificationContent, GetNotificationContent getNotificationContent, ShouldCreateNewNotification shouldCreateNewNotification, SetTimeNotificationAppears setTimeNotificationAppears, ShouldReceive shouldReceive) {
        this.setNotificationTime = setNotificationTime;
        this.setRemoteNotificationContent = setRemoteNotificationContent;
        this.getAlarmHour = getAlarmHour;
        this.getAlarmMinute = getAlarmMinute;
        this.getRemoteNotificationContent = getRemoteNotificationContent;
        this.getNotificationContent = getNotificationContent;
        this.shouldCreateNewNotification = shouldCreateNewNotification;
        this.setTimeNotificationAppears = setTimeNotificationAppears;
        this.shouldReceive = shouldReceive;
    }

    // The names App, AlarmScheduler and NotificationReceive use for the cases above.
    public final SetNotificationTime getSaveTimeCase() {
        return setNotificationTime;
    }

    /**
     * Returns the same field as getSaveTimeCase; the two names are interchangeable.
     */
    public final SetNotificationTime getSetAlarmTimeUseCase() {
        return setNotificationTime;
    }

    public final SetRemoteNotificationContent getFirstTimeTurnOnCase() {
        return setRemoteNotificationContent;
    }

    /**
     * getEnabledCase hands out the ShouldCreateNewNotification field.
     */
    public final ShouldCreateNewNotification getEnabledCase() {
        return shouldCreateNewNotification;
    }

    /**
     * getFetchTimeCase, getGetAlarmHourUseCase and getAlarmHour all return the same GetAlarmHour.
     * The last one shares its name with the field, which Java allows because methods and fields
     * are looked up separately.
     */
    public final GetAlarmHour getFetchTimeCase() {
        return getAlarmHour;
    }

    public final GetAlarmHour getGetAlarmHourUseCase() {
        return getAlarmHour;
    }

    public final GetAlarmHour getAlarmHour() {
        return getAlarmHour;
    }

    /**
     * Likewise, three names return the one GetAlarmMinute.
     */
    public final GetAlarmMinute getGiveTimeCase() {
        return getAlarmMinute;
    }

    public final GetAlarmMinute getGetAlarmMinuteUseCase() {
        return getAlarmMinute;
    }

    public final GetAlarmMinute getAlarmMinute() {
        return getAlarmMinute;
    }

    public final GetNotificationContent getNotificationContent() {
        return getNotificationContent;
    }

    /**
     * Two cases are equal only when all nine fields are pairwise equal by areEqual, which treats
     * two nulls as equal. Since each wrapper compares its NotificationState, cases built from
     * wrappers over equal states are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationCase)) {
            return false;
        }
        NotificationCase notificationCase = (NotificationCase) obj;
        return Intrinsics.areEqual(this.setNotificationTime, notificationCase.setNotificationTime) && Intrinsics.areEqual(this.setRemoteNotificationContent, notificationCase.setRemoteNotificationContent) && Intrinsics.areEqual(this.getAlarmHour, notificationCase.getAlarmHour) && Intrinsics.areEqual(this.getAlarmMinute, notificationCase.getAlarmMinute) && Intrinsics.areEqual(this.getRemoteNotificationContent, notificationCase.getRemoteNotificationContent) && Intrinsics.areEqual(this.getNotificationContent, notificationCase.getNotificationContent) && Intrinsics.areEqual(this.shouldCreateNewNotification, notificationCase.shouldCreateNewNotification) && Intrinsics.areEqual(this.setTimeNotificationAppears, notificationCase.setTimeNotificationAppears) && Intrinsics.areEqual(this.shouldReceive, notificationCase.shouldReceive);
    }

    /**
     * Folds the nine field hashes in declaration order with h = h*31 + next, using int arithmetic
     * that wraps on overflow. Example: if the first two hashes are 1 and 2, the running value is
     * 1*31 + 2 = 33, and the third step gives 33*31 plus the third hash.
     */
    @Override
    public final int hashCode() {
        return this.shouldReceive.hashCode() + ((this.setTimeNotificationAppears.hashCode() + ((this.shouldCreateNewNotification.hashCode() + ((this.getNotificationContent.hashCode() + ((this.getRemoteNotificationContent.hashCode() + ((this.getAlarmMinute.hashCode() + ((this.getAlarmHour.hashCode() + ((this.setRemoteNotificationContent.hashCode() + (this.setNotificationTime.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "NotificationCase(setNotificationTime=" + this.setNotificationTime + ", setRemoteNotificationContent=" + this.setRemoteNotificationContent + ", getAlarmHour=" + this.getAlarmHour + ", getAlarmMinute=" + this.getAlarmMinute + ", getRemoteNotificationContent=" + this.getRemoteNotificationContent + ", getNotificationContent=" + this.getNotificationContent + ", shouldCreateNewNotification=" + this.shouldCreateNewNotification + ", setTimeNotificationAppears=" + this.setTimeNotificationAppears + ", shouldReceive=" + this.shouldReceive + ")";
    }
}
