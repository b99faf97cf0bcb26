/*
 * Joins Hilt's ViewModelComponent and the view-model factories entry point into one abstract type
 * with no members of its own.
 */
package app.di;

public abstract class ServiceComponentBase implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {}
