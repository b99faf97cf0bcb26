/*
 * Base class for VIPActivity that wires Hilt field injection into the activity lifecycle. The
 * constructor registers a context-available listener that calls inject(). inject() casts the
 * activity component to VIPActivity_GeneratedInjector and lets it set the activity's fields. The
 * component comes from an ActivityComponentManager created lazily under a lock, and
 * getDefaultViewModelProviderFactory routes view model creation through Hilt.
 */
package com.norderel.addmusictovideo.feature.vip;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VIPActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked null check in componentManager() never sees a half-built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  Hilt_VIPActivity() {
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
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }

  /**
   * The flag limits injection to one run per activity. The cast fails unless the component
   * implements VIPActivity_GeneratedInjector, and the argument cast fails unless this object is a
   * VIPActivity.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VIPActivity_GeneratedInjector) generatedComponent())
          .injectVIPActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
