/*
 * Injection entry point the application component is cast to in order to populate a
 * NotificationReceive.
 */
package app.notification;

import com.norderel.addmusictovideo.feature.notification.NotificationReceive;

public interface NotificationReceiverInjector {
    void inject(NotificationReceive notificationReceive);
}
