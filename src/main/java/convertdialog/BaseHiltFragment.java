/*
 * Gives a view-binding dialog fragment Hilt wiring: a lazily created fragment component, a context
 * wrapper that getContext and inflated layouts use, and a view model factory wrapped by Hilt's
 * default factories. On attach, ensureContext builds the wrapper, then the component is cast to
 * FragmentInjector and injectConvertDialog runs, guarded by the injected flag. The component
 * manager is shared state built under componentLock, so the first generatedComponent call from any
 * thread creates it and later calls reuse it.
 */
package convertdialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.player.BindingDialogFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltFragment<T extends ViewBinding> extends
        BindingDialogFragment<T> implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public boolean usesHiltContext;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;
        // On a repeat attach, the Activity behind the existing wrapper must be the new one; a
        // fragment reattached to a different Activity fails the check.
        Activity contextActivity = (contextWrapper == null) ? null : (Activity) FragmentComponentManager.findActivity(contextWrapper);
        Preconditions.checkState(contextWrapper == null || contextActivity == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContext();
        // The same block runs in onAttach(Context). The injected flag limits injectConvertDialog to
        // one call per instance.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            ConvertDialog dialog = (ConvertDialog) this;
            injector.injectConvertDialog();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            ConvertDialog dialog = (ConvertDialog) this;
            injector.injectConvertDialog();
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only while the base context is null and usesHiltContext is false; once
        // the flag is true the existing wrapper is returned even when the base context is gone.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    public final void ensureContext() {
        // The wrapper is built only once. usesHiltContext is fixed from
        // FragmentGetContextFix.isFragmentGetContextFixDisabled at that moment.
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            boolean isContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

            usesHiltContext = isContextFixEnabled;
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists; the inner one stops two threads
        // that both saw null from each creating a manager.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        ViewModelProvider.Factory fh = super.getDefaultViewModelProviderFactory();

        // Wraps the superclass factory so view models for this fragment go through Hilt's fragment
        // factory; ViewModelFactoryLambda falls back to this override.
        return DefaultViewModelFactories.getFragmentFactory(this, fh);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superInflater = super.onGetLayoutInflater(bundle);

        // Clones the inflater into a context wrapper bound to this fragment, so views inflated
        // here see the fragment's component context.
        return superInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }
}
