package core;

/**
 * Module of the application bindings of app.di.ApplicationComponent, which builds them itself.
 */
public final class AppModule {
}
