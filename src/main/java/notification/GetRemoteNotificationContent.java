/*
 * Carries one NotificationState with no getter, so the public final field is the only way to read
 * it; equality, hash and printed form follow that state.
 */
package notification;

import app.notification.NotificationState;
import kotlin.jvm.internal.Intrinsics;

public final class GetRemoteNotificationContent {
    public final NotificationState notificationRepository;

    public GetRemoteNotificationContent(NotificationState notificationState) {
        this.notificationRepository = notificationState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Another class wrapping the same state still gives false, because the type check runs
        // before the states are compared.
        if (!(obj instanceof GetRemoteNotificationContent)) {
            return false;
        }
        return Intrinsics.areEqual(this.notificationRepository, ((GetRemoteNotificationContent) obj).notificationRepository);
    }

    @Override
    public final int hashCode() {
        return this.notificationRepository.hashCode();
    }

    @Override
    public final String toString() {
        return "GetRemoteNotificationContent(notificationRepository=" + this.notificationRepository + ")";
    }
}
