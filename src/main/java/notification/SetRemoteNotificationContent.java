/*
 * Holds one NotificationState, handed out by getRepository, and compares, hashes and prints itself
 * only through that state.
 */
package notification;

import app.notification.NotificationState;
import kotlin.jvm.internal.Intrinsics;

public final class SetRemoteNotificationContent {
    public final NotificationState notificationRepository;

    public SetRemoteNotificationContent(NotificationState notificationState) {
        this.notificationRepository = notificationState;
    }

    /**
     * Returns the stored reference directly, not a copy.
     */
    public final NotificationState getRepository() {
        return notificationRepository;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The type check comes first, so an instance of another class is never compared by state,
        // even one built on the same NotificationState.
        if (!(obj instanceof SetRemoteNotificationContent)) {
            return false;
        }
        return Intrinsics.areEqual(this.notificationRepository, ((SetRemoteNotificationContent) obj).notificationRepository);
    }

    @Override
    public final int hashCode() {
        return this.notificationRepository.hashCode();
    }

    @Override
    public final String toString() {
        return "SetRemoteNotificationContent(notificationRepository=" + this.notificationRepository + ")";
    }
}
