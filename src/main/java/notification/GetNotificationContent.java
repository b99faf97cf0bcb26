/*
 * Wraps one NotificationState, read back through getValue, and takes its equality, hash and
 * printed form from that state.
 */
package notification;

import app.notification.NotificationState;
import kotlin.jvm.internal.Intrinsics;

public final class GetNotificationContent {
    public final NotificationState notificationRepository;

    public GetNotificationContent(NotificationState notificationState) {
        this.notificationRepository = notificationState;
    }

    public final NotificationState getValue() {
        return notificationRepository;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Returns false for null and for other wrapper types, whatever state they hold.
        if (!(obj instanceof GetNotificationContent)) {
            return false;
        }
        return Intrinsics.areEqual(this.notificationRepository, ((GetNotificationContent) obj).notificationRepository);
    }

    @Override
    public final int hashCode() {
        // Reuses the state's hash as it is, so wrappers that are equal above also hash the same.
        return this.notificationRepository.hashCode();
    }

    @Override
    public final String toString() {
        return "GetNotificationContent(notificationRepository=" + this.notificationRepository + ")";
    }
}
