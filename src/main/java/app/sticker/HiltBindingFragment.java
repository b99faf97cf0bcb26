package app.sticker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import a2.ViewBinding;

import app.player.BindingBottomSheetDialogFragment;

import c8.d0;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import fragment.compat.FragmentGetContextFix;

import ig.DefaultViewModelFactories;

import lg.GeneratedComponentManager;

/**
 * Binding bottom sheet base that wires in Hilt. The component is built once and injection runs
 * once per fragment.
 */
public abstract class HiltBindingFragment<T extends ViewBinding> extends BindingBottomSheetDialogFragment<T> implements
        GeneratedComponentManager {
    // ContextWrapper for HiltFragment.
    public ViewComponentManager$FragmentContextWrapper fragmentContextWrapper;
    public boolean isHiltAttached;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean isInjected = false;

    /**
     * Builds the context wrapper only once. The flag set here decides whether the override below
     * may return the wrapper before a base context exists.
     */
    private void initContextWrapper() {
        if (fragmentContextWrapper == null) {
            Context superContext = super.R();
            fragmentContextWrapper = new ViewComponentManager$FragmentContextWrapper(superContext, this);
            isHiltAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.R());
        }
    }

    @Override
    public final Context R() {
        // Returns null when there is no base context and the flag is false. Otherwise it returns
        // the wrapper.
        if (super.R() == null && !isHiltAttached) {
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
        W = true;
        // Make sure that any given activity does not wrap the same base context multiple
        // times.
        ViewComponentManager$FragmentContextWrapper wrapper = fragmentContextWrapper;
        // Re-attaching is allowed only to the activity the wrapper was built for. A different
        // activity fails this check.
        d0.c(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach overloads can run, and isInjected keeps injection to one time.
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
        return defaultInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(defaultInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets other threads see the fully built
        // manager without taking the lock.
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
