/*
 * Carries one NotificationState exposed by getRepository, with equals, hashCode and toString all
 * based on that state alone.
 */
package notification;

import app.notification.NotificationState;
import kotlin.jvm.internal.Intrinsics;

public final class ShouldCreateNewNotification {
    public final NotificationState notificationRepository;

    public ShouldCreateNewNotification(NotificationState notificationState) {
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
        // Only another ShouldCreateNewNotification can be equal; a different wrapper class around
        // the same state is not.
        if (!(obj instanceof ShouldCreateNewNotification)) {
            return false;
        }
        return Intrinsics.areEqual(this.notificationRepository, ((ShouldCreateNewNotification) obj).notificationRepository);
    }

    @Override
    public final int hashCode() {
        return this.notificationRepository.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the class name followed by the state's own toString inside parentheses.
        return "ShouldCreateNewNotification(notificationRepository=" + this.notificationRepository + ")";
    }
}
