/*
 * Base class for CutVideoActivity that arranges Hilt field injection. The constructor registers a
 * context-available listener, so inject() runs when the activity's context becomes ready. inject()
 * casts the activity's component to CutVideoActivity_GeneratedInjector and passes the activity in.
 * The component manager is created lazily, once, and the default ViewModel factory is wrapped so
 * that Hilt can supply view models.
 */
package com.norderel.addmusictovideo.feature.video_cut;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CutVideoActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {

  /**
   * volatile, so a thread that skips the lock still sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Only read and written in inject(), where it stops a second injection if the listener fires
   * again.
   */
  private boolean injected = false;

  Hilt_CutVideoActivity() {
    super();
    // Registered in the constructor, so injection is wired up before any lifecycle callback can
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
    // Double-checked locking: the outer test avoids the lock once a manager exists, and the inner
    // test stops two threads that both saw null from creating two managers.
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
   * Overridable so a subclass can supply its own manager; componentManager() calls it at most once
   * per activity.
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
    // Hilt's factory serves view models bound through Hilt and falls back to the superclass
    // factory passed in for all other view models.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a later call does nothing even if this injection
      // throws partway through.
      injected = true;
      CutVideoActivity_GeneratedInjector injector = (CutVideoActivity_GeneratedInjector) generatedComponent();
      // The unchecked cast assumes the runtime object is a CutVideoActivity; the package-private
      // constructor limits subclasses to this package.
      injector.injectCutVideoActivity(UnsafeCasts.<CutVideoActivity>unsafeCast(this));
    }
  }
}
