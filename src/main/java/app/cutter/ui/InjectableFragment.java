package app.cutter.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.player.BindingDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base dialog fragment that wraps its context for Hilt and injects itself once on attach.
 */
public abstract class InjectableFragment<T extends a2.a_2> extends BindingDialogFragment<T> implements lg.b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public boolean hasHiltContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach with no Hilt context this returns null, as a plain fragment would;
        // otherwise it always returns the wrapper.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    public final void initContext() {
        // The wrapper is built once, so the onAttach check compares later attaches against the
        // first activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.hasHiltContext = gg.a_2.a(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ig.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        this.W = true;
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Passes only on the first attach, when there is no wrapper yet, or on a re-attach to the
        // same activity.
        c8.d0.c(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) r();
            // This cast throws for any other subclass, so ExportOptionsDialog is the only subclass
            // that can attach.
            ExportOptionsDialog dialog = (ExportOptionsDialog) this;
            injector.injectExportOptionsDialog();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) r();
            ExportOptionsDialog dialog = (ExportOptionsDialog) this;
            injector.injectExportOptionsDialog();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a context wrapper bound to it.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    // Creates the component manager lazily with double-checked locking
    @Override
    public final Object r() {
        // The double-checked lock builds at most one manager, even if several threads call r()
        // together.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
