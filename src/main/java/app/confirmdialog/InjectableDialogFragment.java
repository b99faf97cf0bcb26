/*
 * Base dialog fragment that wires Hilt injection into a binding-based dialog. Its component
 * manager is created lazily, at most once, under a lock. getContext and onGetLayoutInflater hand
 * out contexts wrapped by FragmentComponentManager, so views and lookups see Hilt's bindings. On
 * the first attach, whichever onAttach overload runs, it builds the wrapper and injects through
 * FragmentInjector. That interface's only method takes a RateDialog, so this is cast to
 * RateDialog.
 */
package app.confirmdialog;

import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.player.BindingDialogFragment;

import dagger.hilt.internal.Preconditions;


import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectableDialogFragment<T extends ViewBinding> extends BindingDialogFragment<T>
    implements GeneratedComponentManager {
  /**
   * volatile makes the double-checked locking in generatedComponent publish a fully constructed
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean  contextWrapperReady;
  public ContextWrapper contextWrapper;

  /**
   * Both onAttach overloads can run for one attach, and this flag keeps injection to a single
   * call.
   */
  public boolean injected = false;

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextWrapperReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  /**
   * Builds the wrapper once, from the base context at that moment. contextWrapperReady keeps the
   * FragmentGetContextFix result for that context, so getContext() can still return the wrapper
   * later even if the base returns null.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt-provided view models can be created for this
    // fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes on the first attach, when no wrapper exists yet, or when the new activity is the one
    // the wrapper was built from. Reattaching to a different activity throws
    // IllegalStateException.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
      if (!injected) {
          injected = true;
          ((FragmentInjector) generatedComponent()).inject((RateDialog) this);
      }
  }

    @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
        ((FragmentInjector) generatedComponent()).inject((RateDialog) this);
    }
  }


  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context makes views inflated through it resolve their
    // context to the Hilt wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking so the component manager is created only once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
