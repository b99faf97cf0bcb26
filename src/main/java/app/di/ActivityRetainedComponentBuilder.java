package app.di;

import builders.ComponentBuilder;

/**
 * Holds the application component and a retained component implementation, both fixed at
 * construction.
 */
public final class ActivityRetainedComponentBuilder implements ComponentBuilder {
  public final ApplicationComponent applicationComponent;

  public final ActivityRetainedComponentImpl componentImpl;

  public ActivityRetainedComponentBuilder(ApplicationComponent applicationComponent,
      ActivityRetainedComponentImpl componentImpl) {
    this.applicationComponent = applicationComponent;
    this.componentImpl = componentImpl;
  }
}
