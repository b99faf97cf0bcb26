package app.sheet;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A bottom sheet fragment that sets up its Hilt component and injects itself when attached.
 */

public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public boolean contextAttached;
    public ContextWrapper contextWrapper;
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;

    public BaseBottomSheetFragment() {
        super();
        // The lock is final and created here, so generatedComponent() can synchronize on it before
        // anything else is set up.
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * The wrapper is built only once. Later calls keep the first wrapper even if
     * super.getContext() has changed, and contextAttached is taken from the same base context.
     */
    public final void ensureContextWrapper() {

        /** Wrap the base context so Hilt can resolve this fragment's component */
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {

        // Returns null only while there is no base context and contextAttached is false. Once
        // contextAttached is true, the wrapper is returned even when the base context is null.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        /** Wrap the default factory with Hilt's view model factory */
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;

        // A first attach with no wrapper always passes. A later attach passes only if the
        // wrapper's activity is this one; otherwise checkState fails with the message.
        boolean consistent = (contextWrapper == null || FragmentComponentManager.findActivity((Context) contextWrapper) == activity) ? true : false;

        /** Throw when inconsistency occurs */
        Preconditions.checkState(consistent, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // Both onAttach overloads reach this point. The flag makes injectAddTextDialog run only
        // once per instance, and the component must implement ComponentInjector or the cast
        // throws.
        if (!this.injected) {
            this.injected = true;
            ((ComponentInjector) this.generatedComponent()).injectAddTextDialog();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ComponentInjector)this.generatedComponent()).injectAddTextDialog();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {

        /* Proceed with context-aware inflation */
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps a fresh FragmentContextWrapper around the inflater rather than reusing
        // contextWrapper.
        return inflater.cloneInContext((Context) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The field is volatile and checked again under componentLock, so only one
        // FragmentComponentManager is ever created. Once it exists, the lock is skipped.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        /** Return the generated Hilt component */
        return this.componentManager.generatedComponent();
    }
}
