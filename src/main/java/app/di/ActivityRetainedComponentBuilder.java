/*
 * Collects the SavedStateHandle for one view-model scope and, on build(), combines it with the
 * application and retained components given to the constructor into a new ViewModelComponent.
 */
package app.di;

public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  public final ApplicationComponent applicationComponent;

  public final ActivityRetainedComponentImpl componentImpl;

  public ActivityRetainedComponentBuilder(ApplicationComponent applicationComponent,
      ActivityRetainedComponentImpl componentImpl) {
    this.applicationComponent = applicationComponent;
    this.componentImpl = componentImpl;
  }

  public androidx.lifecycle.SavedStateHandle savedStateHandle;

  @Override
  public ActivityRetainedComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
    this.savedStateHandle = handle;
    return this;
  }

  /**
   * Returns this without keeping the lifecycle, so build() works from the handle alone; if
   * savedStateHandle was never called, build() passes null.
   */
  @Override
  public ActivityRetainedComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
    return this;
  }

  @Override
  public ViewModelComponent build() {
    return new ViewModelComponent(applicationComponent, componentImpl, savedStateHandle);
  }
}
