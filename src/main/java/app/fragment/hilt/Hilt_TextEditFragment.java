/*
 * Equips a view-binding fragment base with a lazily created Hilt component and a context wrapper
 * bound to the fragment. Attaching builds the wrapper from the newly attached context and, the
 * first time only, casts the component to Refreshable and calls refresh. getContext serves the
 * wrapper, onGetLayoutInflater clones the inflater into a fresh wrapper, and view-model creation
 * is routed through DefaultViewModelFactories.
 */
package app.fragment.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.player.BindingFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_TextEditFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
    /**
     * Created at most once per instance in generatedComponent; the volatile read lets the fast
     * path skip componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    /**
     * Copied from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper even after super.getContext() has become null.
     */
    public boolean hasParentContext;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is expected to be non-null here: both onAttach overloads call
            // this only after super.onAttach, and getContext reaches it only when that context is
            // non-null or the wrapper already exists.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the attach callback as handled.
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        // Because the flag is never cleared, a detach and reattach of the same instance does not
        // call refresh again.
        if (!injected) {
            injected = true;
            Refreshable injector = (Refreshable) generatedComponent();
            // Verifies the concrete fragment type before injection.
            TextEditFragment fragment = (TextEditFragment) this;
            injector.refresh();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is set before the wrapper is built
        // around it.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            Refreshable injector = (Refreshable) generatedComponent();
            // Verifies the concrete fragment type before injection.
            TextEditFragment fragment = (TextEditFragment) this;
            injector.refresh();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater;
        inflater = super.onGetLayoutInflater(bundle);
        // cloneInContext returns a new inflater for the wrapped context; a wrapper is built on
        // each call and contextWrapper is left unchanged.
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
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
