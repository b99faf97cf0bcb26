/*
 * Gives SearchMusicActivity one-time member injection, triggered when the activity first has a
 * context. The ActivityComponentManager is created lazily under a lock in componentManager(),
 * generatedComponent() takes the component from it, and inject() casts it to
 * SearchMusicActivity_GeneratedInjector and passes this activity in.
 */
package com.norderel.addmusictovideo.feature.audio_search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SearchMusicActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile so the check outside the lock observes a fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SearchMusicActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The constructor only registers this listener; the injection itself waits until a context
    // exists.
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
        // Second null check under the lock keeps concurrent callers from building two managers.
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
    // Routes view model creation through Hilt's activity factory, with the inherited factory as
    // fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Set before injecting, so later or nested calls skip and injection happens only once.
    if (!injected) {
      injected = true;
      ((SearchMusicActivity_GeneratedInjector) generatedComponent()).injectSearchMusicActivity(UnsafeCasts.<SearchMusicActivity>unsafeCast(this));
    }
  }
}
