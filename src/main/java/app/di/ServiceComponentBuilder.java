package app.di;

/**
 * Keeps only the singleton component.
 */
public final class ServiceComponentBuilder {
    public final ApplicationComponent singletonComponent;

    public ServiceComponentBuilder(ApplicationComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
