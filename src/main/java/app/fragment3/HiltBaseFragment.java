package app.fragment3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.player.BindingFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.ContextWrapper;

/**
 * Base for Hilt fragments. It hands out a wrapped context and inflater and injects only once, on
 * whichever attach callback runs first.
 */
public abstract class HiltBaseFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
    public boolean contextReady;
    public ContextWrapper contextWrapper;
    /**
     * volatile, used together with componentLock, lets generatedComponent() create exactly one
     * manager per fragment even when threads race.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is built only once, so the first base context seen is kept for the fragment's
     * lifetime.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context baseContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Hands out the wrapped context, or null while the fragment has no context of its own
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // sameActivity becomes false only when an earlier attach built a wrapper whose activity
        // differs from this one.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag keeps injectFragment from running twice when both h0 and i0 are called.
        if (!this.injected) {
            this.injected = true;
            // The object from generatedComponent() must implement Injectable, or this cast throws
            // ClassCastException.
            Injectable injectable = (Injectable) generatedComponent();
            ImageEditFragment fragment = (ImageEditFragment) this;
            injectable.injectFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            Injectable injectable = (Injectable) generatedComponent();
            ImageEditFragment fragment = (ImageEditFragment) this;
            injectable.injectFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made on every call, so views inflated here see the fragment's wrapped
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two threads that both saw null from creating
        // two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
