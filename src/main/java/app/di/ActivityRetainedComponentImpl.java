package app.di;

/**
 * Retained scope component. a() returns the lifecycle object from factoryProvider, and b() starts
 * a view model component builder.
 */
public final class ActivityRetainedComponentImpl extends ViewModelComponentBase {
    public final ActivityRetainedComponentImpl self;
    public final ApplicationComponent singletonComponent;

    public ActivityRetainedComponentImpl(ApplicationComponent singletonComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        // Must run in the constructor so factoryProvider is set before a() can be called.
        this.initialize();
    }

    public ng.a_2<eg.a_2> factoryProvider;

    private void initialize() {
        factoryProvider = mg.a_2.a(new RetainedLifecycleProvider<>());
    }

    @Override
    public eg.a_2 a() {
        return factoryProvider.get();
    }

    public static final class RetainedLifecycleProvider<T> implements ng.a_2<T> {
        @Override
        public final T get() {
            // Creates a new ig.d_2 on every call. Any reuse depends on the wrapper returned by
            // mg.a_2.a.
            return (T) new ig.d_2();
        }
    }

    @Override
    public ViewModelComponentBuilder b() {
        return new ViewModelComponentBuilder(singletonComponent, self);
    }
}
