/*
 * Injects ArrangeAudioActivity's members once, when the activity first gets a context.
 * componentManager() lazily creates the ActivityComponentManager under a lock,
 * generatedComponent() reads the component from it, and inject() casts that component to
 * ArrangeAudioActivity_GeneratedInjector to inject itself.
 */
package com.norderel.addmusictovideo.feature.audio_merge;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ArrangeAudioActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * volatile lets the unlocked first check in componentManager() see a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ArrangeAudioActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection is deferred from the constructor to this callback, which fires once the activity's
    // context is available.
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
        // Rechecked inside the lock so two racing threads cannot each create a manager.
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
    // Uses Hilt's activity view model factory, which falls back to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag turns repeat calls into no-ops, so the activity is injected at most once.
    if (!injected) {
      injected = true;
      ((ArrangeAudioActivity_GeneratedInjector) generatedComponent()).injectArrangeAudioActivity(UnsafeCasts.<ArrangeAudioActivity>unsafeCast(this));
    }
  }
}
