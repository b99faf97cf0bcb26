/*
 * Wraps a single NotificationState behind getRepository and gives the wrapper value semantics:
 * equality, hash and printed form all come from that state.
 */
package notification;

import app.notification.NotificationState;
import kotlin.jvm.internal.Intrinsics;

public final class SetNotificationTime {
    public final NotificationState notificationRepository;

    public SetNotificationTime(NotificationState notificationState) {
        this.notificationRepository = notificationState;
    }

    public final NotificationState getRepository() {
        return notificationRepository;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Returns false for null and for other wrapper types, such as
        // SetRemoteNotificationContent, even when they hold the same state.
        if (!(obj instanceof SetNotificationTime)) {
            return false;
        }
        return Intrinsics.areEqual(this.notificationRepository, ((SetNotificationTime) obj).notificationRepository);
    }

    @Override
    public final int hashCode() {
        // Uses the state's own hash unchanged.
        return this.notificationRepository.hashCode();
    }

    @Override
    public final String toString() {
        return "SetNotificationTime(notificationRepository=" + this.notificationRepository + ")";
    }
}
