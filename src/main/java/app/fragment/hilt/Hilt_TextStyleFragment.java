/*
 * Supplies a view-binding fragment base with a Hilt component created on first request and a
 * context wrapped around the fragment. Either onAttach overload builds the wrapper after the
 * superclass attach and, on the first attach only, casts the component to OnTextStyleListener and
 * calls onTextStyleChanged. getContext returns the stored wrapper, inflaters are cloned into new
 * wrappers, and default view models come from DefaultViewModelFactories.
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

public abstract class Hilt_TextStyleFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    public boolean hasParentContext;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, alongside the wrapper; it does not change afterwards because this block
            // runs only while contextWrapper is null.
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
        // Wraps the superclass's default factory via DefaultViewModelFactories; the result is what
        // this fragment returns as its default view-model factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the attach callback as handled.
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects reattaching this instance to a different activity: a stored wrapper's activity
        // must be the one now passed in.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // A component that does not implement OnTextStyleListener fails here with a
            // ClassCastException.
            OnTextStyleListener injector = (OnTextStyleListener) generatedComponent();
            // Verifies the concrete fragment type before injection.
            TextStyleFragment fragment = (TextStyleFragment) this;
            injector.onTextStyleChanged();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass runs first so that super.getContext() is available when the wrapper is
        // built.
        super.onAttach(context);
        // Runs on every attach, but builds the wrapper only the first time.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            OnTextStyleListener injector = (OnTextStyleListener) generatedComponent();
            // Verifies the concrete fragment type before injection.
            TextStyleFragment fragment = (TextStyleFragment) this;
            injector.onTextStyleChanged();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater;
        inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Created lazily under componentLock, so concurrent first calls still end up with a single
        // FragmentComponentManager per fragment.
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
