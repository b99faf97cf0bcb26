/*
 * Does Hilt field injection for ImageSelectActivity. The constructor registers a context-available
 * listener, and that listener calls inject. inject takes the activity component from a lazily
 * created component manager and casts it to the generated injector interface. The class also wraps
 * the default ViewModel factory so that Hilt-bound view models are built by the component.
 */
package com.norderel.addmusictovideo.feature.image_select;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** A hilt Hilt_ImageSelectActivity for {@link com.norderel.addmusictovideo.feature.image_select.ImageSelectActivity ImageSelectActivity}. */
public abstract class Hilt_ImageSelectActivity<T extends ViewBinding> extends BaseActivity<T>
    implements GeneratedComponentManagerHolder {
  /** The Hilt {@link ActivityComponentManager component manager}. */
  private volatile ActivityComponentManager componentManager;

  /** A lock for the component. */
  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that a repeated context-available callback does not inject twice.
   */
  private boolean injected = false;

  Hilt_ImageSelectActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Runs inject when AndroidX reports that the activity's context is available, not from the
    // constructor.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: once the field is set, the volatile read skips the lock, and the
    // second check inside the lock stops two threads from each creating a manager.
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
    // Wraps the superclass factory so that view models registered with Hilt come from the
    // component and all others fall back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ImageSelectActivity_GeneratedInjector) generatedComponent()).injectImageSelectActivity(UnsafeCasts.<ImageSelectActivity>unsafeCast(this));
    }
  }
}
