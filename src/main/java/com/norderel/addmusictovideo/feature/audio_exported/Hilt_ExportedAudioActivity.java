/*
 * Base class that hooks ExportedAudioActivity, built on BaseActivity, into Hilt. The constructor
 * registers a context-available listener that calls inject once a context exists. The
 * ActivityComponentManager is built lazily with double-checked locking and shared by
 * generatedComponent and inject. inject casts the component to
 * ExportedAudioActivity_GeneratedInjector and uses a flag so the fields are injected at most once
 * per instance.
 */
package com.norderel.addmusictovideo.feature.audio_exported;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ExportedAudioActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * volatile, so a manager published by one thread is seen fully built by the unlocked read in
   * componentManager().
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject against running again if the context-available callback fires more than once.
   */
  private boolean injected = false;

  Hilt_ExportedAudioActivity() {
    super();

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
    // The unlocked check is the fast path. The locked re-check keeps two threads from each
    // creating and storing a manager.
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
   * Creates the ActivityComponentManager.
   *
   * <p>Override this method if a custom ActivityComponentManager is necessary.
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
    // Hilt's activity factory handles ViewModels registered through its modules and delegates all
    // others to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Set before injecting, so a nested call during injection finds the flag already true and does
    // nothing.
    if (!injected) {
      injected = true;
      ((ExportedAudioActivity_GeneratedInjector) generatedComponent()).injectExportedAudioActivity(UnsafeCasts.<ExportedAudioActivity>unsafeCast(this));
    }
  }
}
