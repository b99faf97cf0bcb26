package core;

/**
 * Module of the database binding of app.di.ApplicationComponent, which builds the Room database.
 */
public final class DatabaseModule {
}
