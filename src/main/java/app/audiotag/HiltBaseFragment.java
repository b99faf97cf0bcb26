/*
 * Supplies Hilt dependency injection for view-binding dialog fragments. A FragmentComponentManager
 * is created lazily and shared through generatedComponent, and the fragment's context and layout
 * inflater are wrapped by it so lookups go through the Hilt component. Injection runs once, on
 * whichever onAttach overload Android calls first, by casting the component to ActionCallback and
 * calling onRefresh. getContext returns null until a base context exists, unless the recorded fix
 * flag says otherwise.
 */
package app.audiotag;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.player.BindingDialogFragment;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment<T extends ViewBinding> extends BindingDialogFragment<T> implements GeneratedComponentManager {
    /**
     * volatile so the double-checked null test in generatedComponent sees a fully built manager
     * created on another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Guards injection so a second attach callback does not repeat it.
     */
    public boolean injected;
    /**
     * Set from FragmentGetContextFix; when true, getContext keeps returning the wrapper even after
     * super.getContext() becomes null.
     */
    public boolean hasInjectedContext;
    public ContextWrapper contextWrapper;

    public HiltBaseFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again inside the lock because another thread may have created the
                // manager while this one waited.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() != null || this.hasInjectedContext) {
            this.ensureContextWrapper();
            return this.contextWrapper;
        } else {
            return null;
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Built once per instance; later calls return immediately, so the wrapper keeps the
            // first base context.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so view models can be created with injected
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper1 = this.contextWrapper;
        // Throws IllegalStateException if an existing wrapper belongs to a different activity than
        // the one now attaching; a first attach, with a null wrapper, always passes.
        Preconditions.checkState(contextWrapper1 == null || FragmentComponentManager.findActivity(contextWrapper1) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // Inject the fragment's dependencies only once
        if (!this.injected) {
            this.injected = true;
            ActionCallback fragmentComponent = (ActionCallback) this.generatedComponent();
            QualityDialogFragment qualityDialogFragmentComponent = (QualityDialogFragment) this;
            fragmentComponent.onRefresh();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        // Shares the injected flag with onAttach(Activity), so whichever attach callback runs first
        // injects and the other skips.
        if (!this.injected) {
            this.injected = true;
            ActionCallback fragmentComponent = (ActionCallback) this.generatedComponent();
            QualityDialogFragment qualityDialogFragmentComponent = (QualityDialogFragment) this;
            fragmentComponent.onRefresh();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a Hilt wrapper means views inflated through it get the
        // component-aware context rather than the plain one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
