/*
 * Connects PelroLinActivity to Hilt. A listener registered in the constructor calls inject() once
 * the activity's context is available. inject() then asks the activity component, reached through
 * componentManager(), to fill the activity's fields. getDefaultViewModelProviderFactory hands view
 * model creation to Hilt and falls back to the superclass factory.
 */
package com.norderel.addmusictovideo.feature.video_to_audio;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for PelroLinActivity that adds field injection to the activity lifecycle. The component
 * manager is built lazily on first use.
 */
public abstract class Hilt_PelroLinActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread skipping the lock in componentManager() still sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  Hilt_PelroLinActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so the listener is already in place before onCreate, where the
    // context becomes available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // The second null check under the lock stops two threads that both saw null from each
      // creating a manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * componentManager() calls this at most once per activity because it caches the result.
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
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }

  protected void inject() {
    // The flag keeps injection to a single run even if the context callback fires again. The cast
    // requires the component to implement PelroLinActivity_GeneratedInjector.
    if (!injected) {
      injected = true;
      ((PelroLinActivity_GeneratedInjector) generatedComponent())
          .injectPelroLinActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
