/*
 * Implements Hilt's activity-retained component builder. Each build() call creates a new
 * ActivityRetainedComponentImpl from the stored singleton component, and each one gets its own
 * lifecycle provider.
 */
package app.di;

public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final ApplicationComponent singletonComponent;

    public ServiceComponentBuilder(ApplicationComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentImpl build() {
        return new ActivityRetainedComponentImpl(singletonComponent);
    }
}
