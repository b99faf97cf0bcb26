/*
 * Holds a single NotificationState returned by getValue; equality, hashing and the printed form
 * all follow from that state.
 */
package notification;

import app.notification.NotificationState;
import kotlin.jvm.internal.Intrinsics;

public final class ShouldReceive {
    public final NotificationState notificationRepository;

    public ShouldReceive(NotificationState notificationState) {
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
        // Rejects null and other types before comparing the states with areEqual.
        if (!(obj instanceof ShouldReceive)) {
            return false;
        }
        return Intrinsics.areEqual(this.notificationRepository, ((ShouldReceive) obj).notificationRepository);
    }

    @Override
    public final int hashCode() {
        // Equal wrappers get equal hashes, because this is simply the state's hash.
        return this.notificationRepository.hashCode();
    }

    @Override
    public final String toString() {
        return "ShouldReceive(notificationRepository=" + this.notificationRepository + ")";
    }
}
