/*
 * Adds Hilt injection to a view-binding fragment. It lazily builds a fragment component manager
 * and wraps the fragment's context so lookups go through that component. It injects the fragment
 * the first time it attaches. Both onAttach overloads build the context wrapper before asking for
 * the component, and the injected flag stops a second injection. View-model creation and layout
 * inflation are routed through the same component by the factory and inflater overrides.
 */
package audio.select.ui;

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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean hasParentContext;
    /**
     * Set before injecting, so a later onAttach call on the same instance skips injection.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final Context getContext() {
        // Before attach the base context is null, and null is returned unless hasParentContext was
        // set when the wrapper was built.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller under the lock creates the manager, and
        // later calls return without locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, defaultViewModelProviderFactory);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Fragment.onAttach(Context) can also lead to onAttach(Activity), so both overloads check
        // the flag to inject exactly once.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectMyMusicFragment((MyMusicFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean z = true;
        super.onAttach(activity);
        ContextWrapper context = this.contextWrapper;
        // A re-attach passes only if no wrapper exists yet or the existing wrapper resolves to
        // this same activity. A different activity fails the precondition below.
        if (!(context == null || FragmentComponentManager.findActivity(context) == activity)) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectMyMusicFragment((MyMusicFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        // Built once, so later calls keep the wrapper around the first base context.
        if (this.contextWrapper == null) {
            Context R = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(R, this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
