/*
 * Base activity that hooks Hilt injection into an activity with a view binding. When the activity
 * reports that a context is available, it fetches the activity component, created lazily and only
 * once under a lock, and asks it to inject the ExportEditVideoActivity subclass. A flag limits
 * injection to a single run, and the default view model factory is swapped for Hilt's activity
 * factory so Hilt-bound view models can be obtained.
 */
package com.norderel.addmusictovideo.feature.export.add_music_to_video;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ExportEditVideoActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked locking in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injection starts, so a repeated context callback finds it true and skips injection.
   */
  private boolean injected = false;

  Hilt_ExportEditVideoActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits for the context-available callback because the constructor runs before the
    // activity has a context; injected fields are therefore not usable inside the constructor.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first null check avoids locking once the manager exists; the second, inside the lock,
    // stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory, so view models not bound through Hilt can still come from the
    // superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The cast assumes this object really is an ExportEditVideoActivity; the generic parameter
    // alone does not guarantee that.
    if (!injected) {
      injected = true;
      ((ExportEditVideoActivity_GeneratedInjector) generatedComponent()).injectExportEditVideoActivity(UnsafeCasts.<ExportEditVideoActivity>unsafeCast(this));
    }
  }
}
