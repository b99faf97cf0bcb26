/*
 * Base class for EditVideoActivity that arranges Hilt field injection. The constructor adds a
 * listener that calls inject() once the context is available. inject() obtains the activity's
 * component, casts it to EditVideoActivity_GeneratedInjector and injects the activity. The
 * component manager is built lazily, once, and the default ViewModel factory is routed through
 * Hilt.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EditVideoActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {

  /**
   * volatile, so that reads outside the lock see a fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Touched only in inject(), where it blocks a repeated injection if the listener is dispatched
   * more than once.
   */
  private boolean injected = false;

  Hilt_EditVideoActivity() {
    super();
    // Registering here, in the constructor, ensures that injection is hooked before any lifecycle
    // callback can run.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer null test avoids locking once a manager exists, and the inner test stops two
    // racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * componentManager() calls this at most once per activity; a subclass may override it to supply
   * a different manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles view models bound through Hilt and delegates everything else to the
    // superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set first, so a repeated call is skipped even if this injection fails partway
      // through.
      injected = true;
      EditVideoActivity_GeneratedInjector injector = (EditVideoActivity_GeneratedInjector) generatedComponent();
      // The unchecked cast assumes the runtime object is an EditVideoActivity; the package-private
      // constructor keeps subclasses within this package.
      injector.injectEditVideoActivity(UnsafeCasts.<EditVideoActivity>unsafeCast(this));
    }
  }
}
