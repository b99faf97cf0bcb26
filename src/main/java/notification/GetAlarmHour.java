/*
 * Wraps one NotificationState and gives the wrapper value semantics: two instances are equal when
 * their states are equal by areEqual, and the hash is the state's own hash.
 */
package notification;

import app.notification.NotificationState;
import kotlin.jvm.internal.Intrinsics;

public final class GetAlarmHour {
    public final NotificationState notificationRepository;

    public GetAlarmHour(NotificationState notificationState) {
        this.notificationRepository = notificationState;
    }

    /**
     * getRepository and getValue return the same reference, so callers may use either.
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
        // A GetAlarmMinute or other wrapper around the same state is not equal, because the type
        // check comes first.
        if (!(obj instanceof GetAlarmHour)) {
            return false;
        }
        return Intrinsics.areEqual(this.notificationRepository, ((GetAlarmHour) obj).notificationRepository);
    }

    @Override
    public final int hashCode() {
        return this.notificationRepository.hashCode();
    }

    @Override
    public final String toString() {
        return "GetAlarmHour(notificationRepository=" + this.notificationRepository + ")";
    }
}
