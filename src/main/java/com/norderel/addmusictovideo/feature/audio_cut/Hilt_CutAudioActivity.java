/*
 * Base class that hooks CutAudioActivity into Hilt. The constructor registers a context-available
 * listener, which runs inject once the activity has a context. The ActivityComponentManager is
 * created lazily on first request and shared by generatedComponent and inject. inject casts the
 * component to CutAudioActivity_GeneratedInjector and uses a flag so the fields are set at most
 * once per instance.
 */
package com.norderel.addmusictovideo.feature.audio_cut;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.base.BaseLibActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CutAudioActivity<T extends ViewBinding> extends BaseLibActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * volatile, so the double-checked locking in componentManager() hands every thread a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Lets inject skip its work if the context-available callback fires again for the same instance.
   */
  private boolean injected = false;

  Hilt_CutAudioActivity() {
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
    // The first check avoids taking the lock once the manager exists. The second check, inside the
    // lock, stops two racing threads from each creating a manager.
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
    // Wraps the superclass factory so that ViewModels registered through Hilt modules are built by
    // Hilt, while others fall back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag is set before the injector runs, so a re-entrant call during injection returns
    // without injecting twice.
    if (!injected) {
      injected = true;
      ((CutAudioActivity_GeneratedInjector) generatedComponent()).injectCutAudioActivity(UnsafeCasts.<CutAudioActivity>unsafeCast(this));
    }
  }
}
