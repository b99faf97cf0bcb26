/*
 * Injects a NotificationReceive receiver from the application's Hilt component on its first
 * broadcast. Subclasses must call super.onReceive before using injected fields.
 */
package app.notification;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norderel.addmusictovideo.feature.notification.NotificationReceive;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.Contexts;

public abstract class HiltNotificationReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Double-checked locking over a volatile flag, so concurrent broadcasts inject only once.
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    Application realApplication = Contexts.getApplication(context.getApplicationContext());
                    boolean applicationGenerated = realApplication instanceof GeneratedComponentManager;
                    if (applicationGenerated) {
                        ((NotificationReceiverInjector) ((GeneratedComponentManager) realApplication).generatedComponent()).inject((NotificationReceive) this);
                        // The flag is set only after a successful inject, so a failure leaves it
                        // false and the next broadcast retries.
                        this.injected = true;
                    } else {
                        // Reached when the application class does not implement
                        // GeneratedComponentManager.
                        throw new IllegalArgumentException(String.format("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: %s", realApplication.getClass()));
                    }
                }
            }
        }
    }
}
