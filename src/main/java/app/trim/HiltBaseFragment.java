package app.trim;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.player.BindingDialogFragment;

import c8.d0;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Dialog variant of the Hilt base fragment. It supplies a wrapped context and inflater, creates
 * the component lazily, and injects once on attach.
 */
public abstract class HiltBaseFragment<T extends a2.a_2> extends BindingDialogFragment<T>
        implements lg.b_2 {

    /**
     * Null until initContextWrapper first runs. After that it is never replaced.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from gg.a_2.a on the base context when the wrapper is first built. getContext reads it
     * only when the base context is null.
     */
    public boolean parentContextReady;
    /**
     * Volatile so the double-checked read in r() sees a fully built manager.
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
     * Builds the wrapper and the flag together, once, from the base context at that moment.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            parentContextReady = gg.a_2.a(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ig.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A non-null wrapper means an earlier attach happened. Its activity must match this one.
        d0.c(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Inject once, on whichever onAttach runs first.
        if (!injected) {
            injected = true;
            // The component from r() must implement TrimFragmentInjector, or this cast throws.
            TrimFragmentInjector injector = (TrimFragmentInjector) r();
            // Only a TrimFragment subclass passes this cast. Any other subclass throws here.
            TrimFragment fragment = (TrimFragment) this;
            injector.injectTrimFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            TrimFragmentInjector injector = (TrimFragmentInjector) r();
            TrimFragment fragment = (TrimFragment) this;
            injector.injectTrimFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflate views against the Hilt fragment context.
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on each call rather than reusing contextWrapper.
        LayoutInflater inflaterToClone =
                baseInflater.cloneInContext(
                        new ViewComponentManager.FragmentContextWrapper(baseInflater, this));
        return inflaterToClone;
    }

    @Override
    public final Object r() {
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
