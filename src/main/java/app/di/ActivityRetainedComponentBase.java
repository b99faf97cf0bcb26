/*
 * Declares no members of its own and only combines AppInjector, the notification receiver injector
 * and several Hilt entry points into one abstract type.
 */
package app.di;

public abstract class ActivityRetainedComponentBase implements AppInjector,
        app.notification.NotificationReceiverInjector,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
