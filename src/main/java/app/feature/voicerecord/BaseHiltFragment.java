/*
 * Base for binding fragments that wraps the fragment's context in a component-aware
 * ContextWrapper, builds its FragmentComponentManager lazily and injects the fragment once on
 * attach. onAttach creates the wrapper, and generatedComponent supplies the component whose inject
 * method receives this fragment cast to VoiceRecordFragment. getContext and onGetLayoutInflater
 * then hand out the wrapper, so lookups and inflated views see it.
 */
package app.feature.voicerecord;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;
import app.player.BindingFragment;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class BaseHiltFragment<T extends ViewBinding>
        extends BindingFragment<T>
        implements GeneratedComponentManager {
    /**
     * Created on the first attach and kept afterwards, even after detach.
     */
    public ContextWrapper fragmentContextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Read from FragmentGetContextFix when the wrapper is created; when true, getContext keeps
     * returning the wrapper after detach instead of null.
     */
    public boolean disableContextFallback;
    /**
     * Set before inject runs, so an inject that throws is not retried on a later attach.
     */
    public boolean injected;

    public BaseHiltFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Must run after super.onAttach, since it wraps super.getContext(); any later call finds the
     * wrapper set and changes nothing.
     */
    public final void initFragmentContext() {
        if (
                this.fragmentContextWrapper == null) {
            Context superContext = super.getContext();
            ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(
                    superContext,
                    this);
            this.fragmentContextWrapper = wrapper;
            this.disableContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager builds the component; the volatile field ensures a thread that skips the
        // lock sees a fully assigned manager.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Detached with the fallback active yields null; detached with the fallback disabled
        // returns the wrapper made at the last attach.
        if (super.getContext() == null && !this.disableContextFallback) {
            return null;
        }
        this.initFragmentContext();
        return this.fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass's default factory through Hilt's DefaultViewModelFactories, so
        // view models requested from this fragment use the factory it returns.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.fragmentContextWrapper;
        // Fails when a wrapper already exists for a different activity, that is, when the same
        // instance is attached to a new activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initFragmentContext();
        // Injects only once, on the first attach.
        if (!this.injected) {
            // The cast below requires this instance to be a VoiceRecordFragment, or a
            // ClassCastException is thrown.
            this.injected = true;
            ((VoiceRecordInjector) this.generatedComponent()).inject((VoiceRecordFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initFragmentContext();
        if (!this.injected) {
            this.injected = true;
            ((VoiceRecordInjector) this.generatedComponent()).inject((VoiceRecordFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(
                layoutInflater,
                this);
        // Cloning the inflater onto the wrapper makes views inflated by this fragment get the
        // component-aware context.
        return layoutInflater.cloneInContext(wrapper);
    }
}
