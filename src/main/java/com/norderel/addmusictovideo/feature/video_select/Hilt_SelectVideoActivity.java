/*
 * Connects the select-video activity to Hilt. The constructor adds a listener that runs inject()
 * once the context is available. inject() fetches the activity component through a lazily created
 * manager and injects this activity via the SelectVideoActivity injector, at most once per
 * instance. generatedComponent() and the default ViewModel factory rely on the same manager.
 */
package com.norderel.addmusictovideo.feature.video_select;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SelectVideoActivity<T extends ViewBinding> extends BaseActivity<T> implements
    GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager assigned under the lock is seen fully built by threads that read it
   * without locking.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SelectVideoActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Set up in the constructor so that fields are injected when the context becomes available,
    // ahead of subclass work after super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The null check outside the lock avoids locking on each call. The repeat check inside the
    // lock keeps concurrent first calls from creating two managers.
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
   * Creates an instance of the {@link ActivityComponentManager}
   * 
   * <p>This method can be overridden if other custom behavior is need.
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
    // Returns a factory that builds Hilt-bound view models through the component and defers other
    // view models to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Setting the flag before injecting means any later call returns immediately instead of
      // injecting the fields again.
      injected = true;
      ((SelectVideoActivity_GeneratedInjector) generatedComponent()).injectSelectVideoActivity(UnsafeCasts.<SelectVideoActivity>unsafeCast(this));
    }
  }
}
