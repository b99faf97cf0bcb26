/*
 * Implements Hilt's fragment component builder. fragment(...) returns this same builder so calls
 * can be chained, and build() creates a new FragmentComponentImpl from the singleton component and
 * the activity component stored here.
 */
package app.di;

public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final ApplicationComponent singletonComponent;
    public final ApplicationComponentImpl activityComponent;

    public ActivityComponentBuilder(ApplicationComponent singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, ApplicationComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public ActivityComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
        return this;
    }

    @Override
    public FragmentComponentImpl build() {
        return new FragmentComponentImpl(singletonComponent, activityComponent);
    }

}
