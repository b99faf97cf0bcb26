/*
 * Adds Hilt injection to a binding fragment. On attach it builds a context wrapper tied to the
 * fragment's component and runs injection a single time. getContext and onGetLayoutInflater hand
 * out wrapped contexts, and Hilt's fragment factory wraps the default view-model factory. The
 * component manager behind generatedComponent is created lazily under a lock. getContext can
 * return the wrapper only after ensureContextWrapper has run, which both onAttach overloads do
 * first.
 */
package app.fragment;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.player.BindingFragment;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltFragment<T extends ViewBinding> extends BindingFragment<T>
        implements GeneratedComponentManager {
    public ContextWrapper componentContextWrapper;
    public final Object componentLock = new Object();
    /**
     * Taken from Hilt's get-context-fix flag. When true, getContext keeps returning the wrapper
     * even after the base context has become null.
     */
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;

    /**
     * Makes injection run once, even when both onAttach overloads are called for the same attach.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        // Built once, from the first base context seen; later calls keep that wrapper.
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasParentContext) {
            return null;
        } else {
            ensureContextWrapper();
            return componentContextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContextWrapper;
        // Fails when a reattach uses a different activity, because the cached wrapper would still
        // point at the first one.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // This cast requires the instance to be an SolneLorFragment. Any other subclass
            // throws ClassCastException on first attach.
            SolneLorFragment fragment = (SolneLorFragment) this;
            injector.injectFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            SolneLorFragment fragment = (SolneLorFragment) this;
            injector.injectFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone get the wrapper as their context, so they resolve
        // against the fragment's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        // volatile on componentManager lets this unlocked first read see a fully constructed
        // manager.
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
