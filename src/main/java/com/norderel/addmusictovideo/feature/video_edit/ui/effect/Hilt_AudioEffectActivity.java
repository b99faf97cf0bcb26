/*
 * Base class for AudioEffectActivity that arranges Hilt field injection, built on BaseLibActivity
 * rather than BaseActivity. The constructor adds a context-available listener that calls inject().
 * inject() casts the activity's component to AudioEffectActivity_GeneratedInjector and injects the
 * activity. The component manager is created lazily, once, and the default ViewModel factory is
 * wrapped so that Hilt can provide view models.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.effect;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.base.BaseLibActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AudioEffectActivity<T extends ViewBinding> extends BaseLibActivity<T> implements GeneratedComponentManagerHolder {

  /**
   * volatile, so a thread that bypasses the lock sees a fully published manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Used only in inject(), where it makes any repeated listener dispatch a no-op.
   */
  private boolean injected = false;

  Hilt_AudioEffectActivity() {
    super();
    // Hooked up in the constructor, so injection is registered before any lifecycle callback can
    // run.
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
    // The first check skips locking after creation, and the second check stops two threads that
    // both saw null from creating two managers.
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
   * componentManager() invokes this at most once per activity; a subclass may override it.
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
    // Hilt's factory serves Hilt-bound view models and passes all other requests to the superclass
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a later call does nothing even if this injection
      // throws.
      injected = true;
      AudioEffectActivity_GeneratedInjector injector = (AudioEffectActivity_GeneratedInjector) generatedComponent();
      // The unchecked cast relies on the object being an AudioEffectActivity at runtime; the
      // package-private constructor limits subclasses to this package.
      injector.injectAudioEffectActivity(UnsafeCasts.<AudioEffectActivity>unsafeCast(this));
    }
  }
}
