/*
 * Serves as the base for GroupSongActivity and wires it into Hilt. The constructor registers a
 * context-available listener, and when the activity gets its context during onCreate, the listener
 * calls inject. inject casts the activity component to GroupSongActivity_GeneratedInjector and
 * lets it fill the activity's fields. The component comes from an ActivityComponentManager that
 * componentManager builds lazily on first use and then keeps. View models get a factory from
 * DefaultViewModelFactories, with the inherited factory passed in.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_online;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.base.BaseDownloadMusicActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GroupSongActivity<T extends ViewBinding> extends BaseDownloadMusicActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * volatile so that the double-checked read in componentManager sees a fully built manager from
   * any thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that calls after the first do nothing.
   */
  private boolean injected = false;

  Hilt_GroupSongActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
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
      ((GroupSongActivity_GeneratedInjector) generatedComponent()).injectGroupSongActivity(UnsafeCasts.<GroupSongActivity>unsafeCast(this));
    }
  }
}
