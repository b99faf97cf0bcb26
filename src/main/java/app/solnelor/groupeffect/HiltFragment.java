package app.solnelor.groupeffect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.player.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.util.ViewUtils;

/**
 * Attach casts this to EffectSelectFragment, so any other subclass fails with ClassCastException.
 */
public abstract class HiltFragment<T extends a2.a_2> extends BindingFragment<T> implements lg.b_2 {
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean parentHasContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Built once and then reused; parentHasContext records the parent context as it was at that
     * moment.
     */
    public final void ensureContextWrapper() {
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.R(), this);
            this.parentHasContext = gg.a_2.a(super.R());
        }
    }

    @Override
    public final Context R() {
        // Before attach, with no parent context recorded, this returns null rather than a wrapper
        // around nothing.
        if (super.R() == null && !this.parentHasContext) {
            return null;
        }
        ensureContextWrapper();
        return this.fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ig.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void h0(Activity activity) {
        W = true;
        ViewComponentManager.FragmentContextWrapper wrapper = this.fragmentContextWrapper;
        // A repeated attach must come from the same activity the wrapper was built with.
        ViewUtils.checkState(wrapper == null || FragmentComponentManager.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The injected flag is shared by both attach paths, so injection runs once per instance.
        if (!this.injected) {
            this.injected = true;
            ViewInjector injector = (ViewInjector) r();
            EffectSelectFragment fragment = (EffectSelectFragment) this;
            injector.injectEffectSelectFragment();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void i0(Context context) {
        super.i0(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ViewInjector injector = (ViewInjector) r();
            EffectSelectFragment fragment = (EffectSelectFragment) this;
            injector.injectEffectSelectFragment();
        }
    }

    @Override
    public final LayoutInflater o0(Bundle bundle) {
        LayoutInflater inflater = super.o0(bundle);
        // Inflated views get a context wrapper tied to this fragment rather than the plain
        // inflater context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object r() {
        // Double-checked locking. componentManager is volatile, so other threads see a fully built
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = new FragmentComponentManager(this);
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        return this.componentManager.r();
    }
}
