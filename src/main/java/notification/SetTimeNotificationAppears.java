/*
 * Wraps a single NotificationState read through getValue; instances built on equal states are
 * equal and hash alike, so either can stand for the other in sets or maps.
 */
package notification;

import app.notification.NotificationState;
import kotlin.jvm.internal.Intrinsics;

public final class SetTimeNotificationAppears {
    public final NotificationState notificationRepository;

    public SetTimeNotificationAppears(NotificationState notificationState) {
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
        // Null and any other class, including sibling wrappers, give false here.
        if (!(obj instanceof SetTimeNotificationAppears)) {
            return false;
        }
        return Intrinsics.areEqual(this.notificationRepository, ((SetTimeNotificationAppears) obj).notificationRepository);
    }

    @Override
    public final int hashCode() {
        // Returns the state's hash unchanged, which matches the equality rule above.
        return this.notificationRepository.hashCode();
    }

    @Override
    public final String toString() {
        return "SetTimeNotificationAppears(notificationRepository=" + this.notificationRepository + ")";
    }
}
