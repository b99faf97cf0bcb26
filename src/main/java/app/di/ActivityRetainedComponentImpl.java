package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Retained scope component. getActivityRetainedLifecycle() returns the lifecycle object from
 * factoryProvider, and activityComponentBuilder() starts an activity component builder.
 */
public final class ActivityRetainedComponentImpl extends ViewModelComponentBase {
    public final ActivityRetainedComponentImpl self;
    public final ApplicationComponent singletonComponent;

    public ActivityRetainedComponentImpl(ApplicationComponent singletonComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        // Must run in the constructor so factoryProvider is set before it can be read.
        this.initialize();
    }

    public Provider<ActivityRetainedLifecycle> factoryProvider;

    private void initialize() {
        factoryProvider = DoubleCheck.provider(new RetainedLifecycleProvider<>());
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return factoryProvider.get();
    }

    public static final class RetainedLifecycleProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            // Creates a new RetainedLifecycleImpl on every call. Any reuse depends on the wrapper
            // returned by DoubleCheck.provider.
            return (T) new RetainedLifecycleImpl();
        }
    }

    @Override
    public ViewModelComponentBuilder activityComponentBuilder() {
        return new ViewModelComponentBuilder(singletonComponent, self);
    }
}
