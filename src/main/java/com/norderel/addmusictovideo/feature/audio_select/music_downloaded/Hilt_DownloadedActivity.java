/*
 * Base for DownloadedActivity that connects it to Hilt. The constructor registers a
 * context-available listener that calls inject. inject takes the activity component from a lazily
 * built ActivityComponentManager and field-injects the activity a single time. The same manager
 * backs generatedComponent. The default view model factory is wrapped so that view models are
 * resolved through Hilt.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_downloaded;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DownloadedActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Volatile and paired with the lock below for double-checked lazy creation. The second null
   * check, made inside synchronized, stops two threads from each building a manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject, so a second context-available callback does not inject the activity again.
   */
  private boolean injected = false;

  Hilt_DownloadedActivity() {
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((DownloadedActivity_GeneratedInjector) generatedComponent()).injectDownloadedActivity((DownloadedActivity) UnsafeCasts.<DownloadedActivity>unsafeCast(this));
    }
  }
}
