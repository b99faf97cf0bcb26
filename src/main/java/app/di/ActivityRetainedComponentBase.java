package app.di;

/**
 * Groups App injection with the notification receiver injector.
 */
public abstract class ActivityRetainedComponentBase implements AppInjector,
        app.notification.NotificationReceiverInjector,
        gg.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.a_2,
        lg.a_2 {
}
