/*
 * Supplies the ApplicationComponent through Hilt's ApplicationComponentManager and injects the
 * running App from it in onCreate, before Application.onCreate runs.
 */
package app.di;

import android.app.Application;

import appcontext.ContextModule;

import com.norderel.addmusictovideo.App;

import core.AppModule;
import core.DatabaseModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import database.ViewModelModule;

import dagger.hilt.internal.GeneratedComponentManager;

import retained.ActivityRetainedComponentModule;

public abstract class BaseApplication extends Application implements
    GeneratedComponentManager<Object> {
  public boolean injected = false;

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public Object get() {
          // The manager calls this to make the component; each call builds fresh modules, with
          // ContextModule holding this Application.
          return new ApplicationComponent(new AppModule(), new ContextModule(BaseApplication.this),
              new ActivityRetainedComponentModule(), new ViewModelModule(), new DatabaseModule());
        }
      });


  @Override
  public void onCreate() {
    // The flag stops a repeated onCreate from injecting again; the casts require the component to
    // be an AppInjector and this object an App, otherwise ClassCastException is thrown.
    if (!injected) {
      injected = true;
       ((AppInjector) generatedComponent()).inject((App) this);
    }
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

}
