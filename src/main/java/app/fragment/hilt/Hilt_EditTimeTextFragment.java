/*
 * Gives a view-binding fragment base a lazily created Hilt component and its own wrapped context.
 * Both onAttach overloads first build the context wrapper and then, once per instance, cast
 * generatedComponent() to TimeUpdatable and call onTimeUpdated. getContext and onGetLayoutInflater
 * hand out contexts wrapped around this fragment, and view-model creation goes through
 * DefaultViewModelFactories.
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

public abstract class Hilt_EditTimeTextFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
    /**
     * Written once under componentLock; volatile so a thread that sees it non-null in the unlocked
     * check also sees the finished manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the component call, so that call happens at most once per instance, even across
     * repeated attaches.
     */
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    public boolean hasParentContext;

    /**
     * Builds the wrapper on the first call only and keeps it afterwards; hasParentContext can only
     * become true here, together with the wrapper.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless hasParentContext was set; then the wrapper already
        // exists, so the call below reuses it instead of wrapping a null context.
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
        // Fails with the message below when a wrapper from an earlier attach belongs to another
        // activity; on the first attach the wrapper is null, so the check passes.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            TimeUpdatable injector = (TimeUpdatable) generatedComponent();
            // Verifies the concrete fragment type before injection.
            EditTimeTextFragment fragment = (EditTimeTextFragment) this;
            injector.onTimeUpdated();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The super call must come first so that super.getContext() is non-null when the wrapper
        // is created.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            TimeUpdatable injector = (TimeUpdatable) generatedComponent();
            // Verifies the concrete fragment type before injection.
            EditTimeTextFragment fragment = (EditTimeTextFragment) this;
            injector.onTimeUpdated();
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
