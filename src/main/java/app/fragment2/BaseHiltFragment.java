package app.fragment2;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.player.BindingFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for Hilt-injected binding fragments. It supplies a wrapped context and a wrapped inflater,
 * creates the component lazily, and injects once on attach.
 */
public abstract class BaseHiltFragment<T extends ViewBinding> extends BindingFragment<T>
        implements GeneratedComponentManager {

    /**
     * Null until initContextWrapper first runs. After that it is never replaced.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set from gg.a_2.a on the base context when the wrapper is first built. getContext reads it
     * only when the base context is null.
     */
    public boolean parentContextReady;
    /**
     * Volatile so the double-checked read in generatedComponent() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injector runs, so a later onAttach never injects twice.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Without a base context, only hand out the wrapper when the flag allows it.
        if (super.getContext() == null && !parentContextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    /**
     * Builds the wrapper and the flag together, once, from the base context as it is at that
     * moment.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            parentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A non-null wrapper means an earlier attach happened. Its activity must be this one.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Inject once, on whichever onAttach runs first.
        if (!injected) {
            injected = true;
            // The component from generatedComponent() must implement FragmentInjector, or this cast
            // throws.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // The subclass must be an InjectedFragment, or this cast throws.
            QuaveRioFragment fragment = (QuaveRioFragment) this;
            injector.injectFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            QuaveRioFragment fragment = (QuaveRioFragment) this;
            injector.injectFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflate views against the Hilt fragment context.
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on each call rather than reusing contextWrapper.
        LayoutInflater inflaterToClone =
                baseInflater.cloneInContext(
                        FragmentComponentManager.createContextWrapper(baseInflater, this));
        return inflaterToClone;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager.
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
