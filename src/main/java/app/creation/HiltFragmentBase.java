/*
 * Hilt base for AudioCreationFragment. It wraps the fragment's context in a Hilt context wrapper,
 * injects once on the first attach, routes the default view-model factory through Hilt and clones
 * the layout inflater with a Hilt wrapper. The component manager is created lazily under a lock.
 * Both onAttach overloads cast this to AudioCreationFragment, so attaching any other subclass
 * fails with ClassCastException.
 */
package app.creation;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import androidx.lifecycle.ViewModelProvider;

import app.player.BindingFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentBase<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
    /**
     * Created once by ensureContextWrapper; null until the first attach or getContext call.
     */
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext keeps building and returning the wrapper even after super.getContext()
     * has become null.
     */
    public boolean hasBaseContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting so that the two onAttach overloads together inject at most once.
     */
    public boolean injected = false;

    /**
     * Creates the wrapper at most once. hasBaseContext is fixed from FragmentGetContextFix at that
     * moment.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when the fragment has no host context, unless the flag says otherwise.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's fragment factory; ViewModelFactorySupplier ends
        // up here because this fragment is its own owner.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails if a wrapper already exists and its activity differs from the new one, meaning the
        // same instance was attached to a second activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The generated component is cast to AudioCreationFragmentInjector and inject is
            // called with no arguments; the fragment cast on the next line is not passed to it.
            AudioCreationFragmentInjector callback = (AudioCreationFragmentInjector) generatedComponent();
            AudioCreationFragment audioCreationFragment = (AudioCreationFragment) this;
            callback.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            AudioCreationFragmentInjector callback = (AudioCreationFragmentInjector) generatedComponent();
            AudioCreationFragment audioCreationFragment = (AudioCreationFragment) this;
            callback.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the Hilt wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the volatile field makes a manager created on one thread visible
        // to the others.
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
