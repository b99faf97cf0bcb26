/*
 * A base fragment that supplies an injection component, wraps its context and layout inflater so
 * lookups reach that component, and injects itself once on attach. getContext hands out a lazily
 * built wrapper, the attach callbacks check and inject, and generatedComponent creates the
 * component manager on first use.
 */
package app.ui;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.player.BindingFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public boolean injected;

    protected InjectableFragment() {
        contextReady = false;
        injected = false;
    }

    @Override
    public final Context getContext() {
        // Before attach the real context is null and null is returned, unless contextReady is
        // true; after a detach the cached wrapper is still returned only in that case.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextReady follows Hilt's flag for disabling the getContext fix, read once when
            // the wrapper is first built.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Attaching again is allowed only to the activity the existing wrapper belongs to;
        // otherwise the check fails with this message.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // The injected flag limits injection to one run across both onAttach overloads; the casts
        // mean only a BottomPlayAudioFragment can be injected.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject(((BottomPlayAudioFragment) this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        // The androidx fragment's onAttach(Context) calls onAttach(Activity) when an activity
        // hosts it, so that overload usually injects first and the check below then finds injected
        // already true.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject(((BottomPlayAudioFragment) this));
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through a clone wrapped around this fragment lets the views it creates reach
        // the fragment's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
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
