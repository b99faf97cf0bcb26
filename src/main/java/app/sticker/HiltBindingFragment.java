/*
 * Adds Hilt injection to a bottom-sheet fragment with view binding. The fragment's context is
 * replaced by a component-manager wrapper created once on first need, and layout inflaters are
 * cloned around a wrapper tied to this fragment. On the first attach, through either onAttach
 * overload, the component is fetched and injection runs once; the component manager itself is
 * built lazily under a lock. The injection step casts this to VideoEditFragment, so that is the
 * only subclass the attach path accepts. View models requested through the default factory go
 * through Hilt's fragment factory.
 */
package app.sticker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import app.player.BindingBottomSheetDialogFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBindingFragment<T extends ViewBinding> extends BindingBottomSheetDialogFragment<T> implements
        GeneratedComponentManager {
    // ContextWrapper for HiltFragment.
    public ContextWrapper fragmentContextWrapper;
    /**
     * Set from FragmentGetContextFix when the wrapper is made; getContext reads it to decide
     * whether to return null.
     */
    public boolean isHiltAttached;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean isInjected = false;

    /**
     * Does work only while no wrapper exists, so later calls keep the first wrapper.
     */
    private void initContextWrapper() {
        if (fragmentContextWrapper == null) {
            Context superContext = super.getContext();
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            isHiltAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, and unless the flag is set getContext returns
        // null rather than building a wrapper.
        if (super.getContext() == null && !isHiltAttached) {
            return null;
        }
        initContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Make sure that any given activity does not wrap the same base context multiple
        // times.
        ContextWrapper wrapper = fragmentContextWrapper;
        // A second attach passes only when the existing wrapper resolves to the same activity;
        // otherwise checkState throws with the given message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag makes injection happen once even if onAttach(Activity) and onAttach(Context)
        // both run.
        if (!isInjected) {
            isInjected = true;
            VideoEditFragment_GeneratedInjector injector = (VideoEditFragment_GeneratedInjector) generatedComponent();
            VideoEditFragment fragment = (VideoEditFragment) this;
            injector.injectVideoEditFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!isInjected) {
            isInjected = true;
            VideoEditFragment_GeneratedInjector injector = (VideoEditFragment_GeneratedInjector) generatedComponent();
            VideoEditFragment fragment = (VideoEditFragment) this;
            injector.injectVideoEditFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clone the inflater with a context wrapper bound to this fragment.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets callers skip the lock once it is set,
        // and the second check inside the lock stops two threads from each creating a manager.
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
