/*
 * Base class for ExportMergeVideoActivity that injects its fields once the activity has a context.
 * The constructor registers a listener that calls inject, which gets the generated component
 * through a lazily created component manager and casts it to
 * ExportMergeVideoActivity_GeneratedInjector. The same manager backs generatedComponent, and the
 * default view model factory is wrapped so that Hilt-registered view models can be built.
 */
package com.norderel.addmusictovideo.feature.export.video_merge;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ExportMergeVideoActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ExportMergeVideoActivity() {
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
    // With double-checked locking, the volatile read lets later calls skip the lock, and the
    // second null check inside stops two threads from each creating a manager.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a second context event returns without
      // assigning the fields again.
      injected = true;
      ((ExportMergeVideoActivity_GeneratedInjector) generatedComponent()).injectExportMergeVideoActivity(UnsafeCasts.<ExportMergeVideoActivity>unsafeCast(this));
    }
  }
}
