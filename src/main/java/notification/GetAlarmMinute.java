/*
 * Holds a single NotificationState and compares, hashes and prints itself by that state alone, so
 * instances built on equal states are interchangeable as map keys.
 */
package notification;

import app.notification.NotificationState;
import kotlin.jvm.internal.Intrinsics;

public final class GetAlarmMinute {
    public final NotificationState notificationRepository;

    public GetAlarmMinute(NotificationState notificationState) {
        this.notificationRepository = notificationState;
    }

    /**
     * Both getters hand back the stored reference itself.
     */
    public final NotificationState getRepository() {
        return notificationRepository;
    }

    public final NotificationState getValue() {
        return notificationRepository;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test gives false for null and for any other class, including a
        // GetAlarmHour that wraps the same state.
        if (!(obj instanceof GetAlarmMinute)) {
            return false;
        }
        return Intrinsics.areEqual(this.notificationRepository, ((GetAlarmMinute) obj).notificationRepository);
    }

    @Override
    public final int hashCode() {
        return this.notificationRepository.hashCode();
    }

    @Override
    public final String toString() {
        return "GetAlarmMinute(notificationRepository=" + this.notificationRepository + ")";
    }
}
