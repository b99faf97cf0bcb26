/*
 * Base class that fills TermActivity's injected fields. The constructor registers a
 * context-available listener that calls inject. inject then casts the component from the lazily
 * built ActivityComponentManager to TermActivity_GeneratedInjector and passes it this activity.
 * The same manager backs generatedComponent. The default ViewModel factory is routed through
 * DefaultViewModelFactories so that Hilt-bound ViewModels can be created.
 */
package com.norderel.addmusictovideo.feature.term;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TermActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * volatile so the double-checked lock in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject run its body only once per activity instance.
   */
  private boolean injected = false;

  Hilt_TermActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener fires once the activity has a context, so fields are set before code that runs
    // after super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check skips the lock once the manager exists. The inner check stops two threads
    // that both saw null from creating two managers.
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
   * Protected so a subclass can supply another manager. componentManager calls it at most once per
   * instance.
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
    // Hands the superclass factory to DefaultViewModelFactories as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so if injection throws, later calls do not
      // retry.
      injected = true;
      ((TermActivity_GeneratedInjector) generatedComponent()).injectTermActivity(UnsafeCasts.<TermActivity>unsafeCast(this));
    }
  }
}
