/*
 * Implements Hilt's activity component builder. activity(...) returns this same builder, and
 * build() creates the activity-level ApplicationComponentImpl from the two stored components.
 */
package app.di;

/**
 * Holds the two components a view model component is built from. Created by
 * ActivityRetainedComponentImpl.activityComponentBuilder().
 */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final ApplicationComponent singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ViewModelComponentBuilder(ApplicationComponent singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder activity(android.app.Activity activity) {
        return this;
    }

    /**
     * Each call yields a separate ApplicationComponentImpl, and all of them read the providers of
     * the same singleton component.
     */
    @Override
    public ApplicationComponentImpl build() {
        return new ApplicationComponentImpl(singletonComponent, activityRetainedComponent);
    }
}
