/*
 * Injects SelectMusicActivity's members a single time, at the point the activity first receives a
 * context. componentManager() builds the ActivityComponentManager lazily under a lock,
 * generatedComponent() fetches the component from it, and inject() casts that component to
 * SelectMusicActivity_GeneratedInjector to inject this activity.
 */
package com.norderel.addmusictovideo.feature.audio_select;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.base.BaseDownloadMusicActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SelectMusicActivity<T extends ViewBinding> extends BaseDownloadMusicActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * volatile makes the lock-free read in componentManager() see a completely built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SelectMusicActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered from the constructor, but inject() only runs once a context is available.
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
      synchronized (componentManagerLock) {
        // Checked again while holding the lock so that simultaneous callers create only one
        // manager.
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
    // Wraps the inherited factory with Hilt's activity factory, which delegates to it as a
    // fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Flag guards against a second injection if inject() is called again.
    if (!injected) {
      injected = true;
      ((SelectMusicActivity_GeneratedInjector) generatedComponent()).injectSelectMusicActivity(UnsafeCasts.<SelectMusicActivity>unsafeCast(this));
    }
  }
}
