package app.peltelin;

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
 * Wraps the fragment context in a Hilt FragmentContextWrapper and runs injection at most once per
 * instance.
 */
public abstract class HiltFragmentBase<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean contextFixApplied;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Hands out an inflater bound to the Hilt fragment context.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built only once. The wrapper and contextFixApplied both come from the same
            // super.getContext() value at that moment.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while super.getContext() is null and the flag from FragmentGetContextFix
        // was false. Otherwise it returns the wrapper, building it first if needed.
        if (super.getContext() == null && !contextFixApplied) {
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
    public final Object generatedComponent() {
        // Double-checked locking. Because componentManager is volatile, the inner check sees a
        // manager that another thread has published.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when an existing wrapper belongs to a different activity, because the wrapper
        // always keeps the first one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // injected is set before injectQuaveRioEditFragment runs, so whichever onAttach overload
        // runs second skips injection.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            QuaveRioEditFragment fragment = (QuaveRioEditFragment) this;
            injector.injectQuaveRioEditFragment();
        }
    }

    /**
     * Attaches to the given context and injects the fragment once.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            QuaveRioEditFragment fragment = (QuaveRioEditFragment) this;
            injector.injectQuaveRioEditFragment();
        }
    }
}
