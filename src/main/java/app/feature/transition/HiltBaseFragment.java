/*
 * Base for Hilt-injected fragments. It wraps the host context in a FragmentComponentManager
 * context wrapper and builds the fragment component lazily. On the first attach it injects members
 * through TransitionFragmentInjector, casting itself to TransitionFragment. Both onAttach
 * overloads create the wrapper before injecting, and the injected flag limits injection to once
 * per instance. getContext and onGetLayoutInflater hand out the wrapped context so views and
 * lookups resolve against it.
 */
package app.feature.transition;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.player.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean contextNeedsInjection;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Builds the wrapper only once; contextNeedsInjection takes whatever
     * isFragmentGetContextFixDisabled returns for the unwrapped context at that moment.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            
            boolean isContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            contextNeedsInjection = isContextFixEnabled;
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and contextNeedsInjection false, returns null instead of building a
        // wrapper; otherwise the wrapper is created on demand.
        if (super.getContext() == null && !contextNeedsInjection) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Layers Hilt's fragment factory over the fragment's default factory, so view model
        // requests pass through Hilt first.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean validity = false;
        // A wrapper left by an earlier attach must belong to the same activity; on the first
        // attach it is null and the check passes.
        if (wrapper == null) {
            validity = true;
        } else {
             validity = FragmentComponentManager.findActivity(wrapper) == activity;
        }
        Preconditions.checkState(validity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Members are injected only on the first attach.
        if (!this.injected) {
            this.injected = true;
            ((TransitionFragmentInjector) this.generatedComponent()).inject((TransitionFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((TransitionFragmentInjector) this.generatedComponent()).inject((TransitionFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapped context, so every view inflated through it sees
        // the component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer read skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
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
