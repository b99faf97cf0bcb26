package app.audiotag;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.player.BindingDialogFragment;
import app.util.ViewUtils;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Base for Hilt-injected binding dialogs. It supplies a fragment-scoped context wrapper and
 * injects dependencies on the first attach.
 */
public abstract class HiltBaseFragment<T extends a2.a_2> extends BindingDialogFragment<T> implements lg.b_2 {
    public volatile f_2 componentManager;
    public final Object componentLock;
    public boolean injected;
    public boolean hasInjectedContext;
    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    public HiltBaseFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object r() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }

        return this.componentManager.r();
    }

    @Override
    public final Context R() {
        // Returns null while there is no base context, unless the wrapper was already marked as
        // injected.
        if (super.R() != null || this.hasInjectedContext) {
            this.ensureContextWrapper();
            return this.contextWrapper;
        } else {
            return null;
        }
    }

    /**
     * Builds the wrapper only once; later calls keep the context from the first attach.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.R();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            this.hasInjectedContext = gg.a_2.a(super.R());
        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ig.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void h0(Activity activity) {
        W = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper1 = this.contextWrapper;
        // The wrapper keeps the first activity, so attaching again to a different one fails this
        // check.
        ViewUtils.checkState(contextWrapper1 == null || f_2.b(contextWrapper1) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // Inject the fragment's dependencies only once
        if (!this.injected) {
            this.injected = true;
            ActionCallback fragmentComponent = (ActionCallback) this.r();
            QualityDialogFragment qualityDialogFragmentComponent = (QualityDialogFragment) this;
            fragmentComponent.onRefresh();
        }
    }

    @Override
    public void i0(Context context) {
        super.i0(context);
        this.ensureContextWrapper();
        // Shares the injected flag with h0, so whichever attach callback runs first injects and
        // the other skips.
        if (!this.injected) {
            this.injected = true;
            ActionCallback fragmentComponent = (ActionCallback) this.r();
            QualityDialogFragment qualityDialogFragmentComponent = (QualityDialogFragment) this;
            fragmentComponent.onRefresh();
        }
    }

    @Override
    public final LayoutInflater o0(Bundle bundle) {
        LayoutInflater layoutInflater = super.o0(bundle);
        // Views inflated through this inflater get the fragment-scoped wrapper as their context.
        return layoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
    }
}
