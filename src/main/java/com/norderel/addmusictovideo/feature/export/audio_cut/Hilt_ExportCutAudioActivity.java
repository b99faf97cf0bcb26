/*
 * Base activity that hooks Hilt injection into an activity with a view binding. Once the activity
 * reports an available context, it fetches the activity component, built lazily and only once
 * under a lock, and has it inject the ExportCutAudioActivity subclass. A flag keeps injection to
 * one run, and the default view model factory is replaced by Hilt's activity factory so Hilt-bound
 * view models can be created.
 */
package com.norderel.addmusictovideo.feature.export.audio_cut;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ExportCutAudioActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a manager assigned inside the lock is seen fully built by threads that read it
   * without locking.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped before injection begins, so any later context callback leaves the fields alone.
   */
  private boolean injected = false;

  Hilt_ExportCutAudioActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The constructor only registers the listener; the fields stay unset until the context
    // callback fires, so they cannot be used in the constructor.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Checked once outside the lock for speed and again inside it so that concurrent callers
    // create a single manager.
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
    // Keeps the superclass factory as the fallback for view models Hilt does not bind.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The unchecked cast relies on this object actually being an ExportCutAudioActivity; the
    // generic type does not enforce it.
    if (!injected) {
      injected = true;
      ((ExportCutAudioActivity_GeneratedInjector) generatedComponent()).injectExportCutAudioActivity(UnsafeCasts.<ExportCutAudioActivity>unsafeCast(this));
    }
  }
}
