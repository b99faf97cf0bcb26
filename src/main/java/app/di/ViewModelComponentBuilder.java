package app.di;

/**
 * Holds the two components a view model component is built from. Created by
 * ActivityRetainedComponentImpl.b().
 */
public final class ViewModelComponentBuilder{
    public final ApplicationComponent singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ViewModelComponentBuilder(ApplicationComponent singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
}
