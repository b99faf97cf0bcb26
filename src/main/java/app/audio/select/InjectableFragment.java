/*
 * Base fragment that attaches a Hilt component and calls injectSelectMusicFragment once the
 * fragment is attached. Both onAttach overloads first build the context wrapper through inject,
 * then inject a single time, guarded by injected. getContext and onGetLayoutInflater hand out
 * wrapped contexts so that lookups and inflated views see the Hilt component. The component
 * manager is built lazily on first use and then reused.
 */
package app.audio.select;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.player.BindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
    /**
     * Created on the first inject call and kept from then on, so later attaches reuse it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Result of the Hilt flag check; when true, getContext goes on to inject and return the
     * wrapper even when the base context is null.
     */
    public boolean hasCompatContext;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    // Creates the Hilt context wrapper once
    public final void inject() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasCompatContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag off, null is returned, just as for an unattached
        // fragment.
        if (super.getContext() == null && !this.hasCompatContext) {
            return null;
        }
        inject();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        // A wrapper built for one activity must not serve another; reattaching to a different
        // activity fails the check with IllegalStateException.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injected) {
            this.injected = true;
            ((SelectMusicFragmentInjector) generatedComponent()).injectSelectMusicFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            ((SelectMusicFragmentInjector) generatedComponent()).injectSelectMusicFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt wrapper, so views it inflates receive a context tied
        // to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The same double-checked lazy creation as the activity base, guarded by lock.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
