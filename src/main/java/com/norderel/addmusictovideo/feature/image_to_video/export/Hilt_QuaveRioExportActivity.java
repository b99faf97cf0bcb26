/*
 * Does Hilt field injection for QuaveRioExportActivity. The constructor registers a
 * context-available listener that calls inject. inject takes the activity component from a lazily
 * created, double-checked component manager and hands the activity to the generated injector
 * interface. The class also replaces the default ViewModel factory so that Hilt-bound view models
 * come from the component.
 */
package com.norderel.addmusictovideo.feature.image_to_video.export;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** A hilt Hilt_QuaveRioExportActivity for {@link com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportActivity QuaveRioExportActivity}. */
public abstract class Hilt_QuaveRioExportActivity<T extends ViewBinding> extends BaseActivity<T>
    implements GeneratedComponentManagerHolder {
  /** The Hilt {@link ActivityComponentManager component manager}. */
  private volatile ActivityComponentManager componentManager;

  /** A lock for the component. */
  private final Object componentManagerLock = new Object();

  /**
   * inject sets this flag before calling the injector, so later callbacks return without injecting
   * again, and a failed injection is not retried.
   */
  private boolean injected = false;

  Hilt_QuaveRioExportActivity() {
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
    // The volatile read skips the lock once the manager exists; the second check inside the lock
    // stops two threads from each creating one.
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
   * This creates the component manager according to the hierarchy of the
   * hilt objects.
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
    // Wraps the superclass factory so that view models in Hilt's key set are created by the
    // component and all others fall back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Assumes this object is an QuaveRioExportActivity, which the unchecked cast relies on.
    if (!injected) {
      injected = true;
      ((QuaveRioExportActivity_GeneratedInjector) generatedComponent()).injectQuaveRioExportActivity(UnsafeCasts.<QuaveRioExportActivity>unsafeCast(this));
    }
  }
}
