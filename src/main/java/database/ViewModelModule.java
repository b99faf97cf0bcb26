package database;

/**
 * Module of the view model scope: its bindings are built by app.di.ViewModelComponent.
 */
public final class ViewModelModule {
}
