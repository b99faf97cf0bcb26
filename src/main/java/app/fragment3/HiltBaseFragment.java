package app.fragment3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.player.BindingFragment;

import c8.d0;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Base for Hilt fragments. It hands out a wrapped context and inflater and injects only once, on
 * whichever attach callback runs first.
 */
public abstract class HiltBaseFragment<T extends a2.a_2> extends BindingFragment<T> implements lg.b_2 {
    public boolean contextReady;
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    /**
     * volatile, used together with componentLock, lets r() create exactly one manager per fragment
     * even when threads race.
     */
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is built only once, so the first base context seen is kept for the fragment's
     * lifetime.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context baseContext = super.R();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(baseContext, this);
            this.contextReady = gg.a_2.a(super.R());
        }
    }

    // Hands out the wrapped context, or null while the fragment has no context of its own
    @Override
    public final Context R() {
        if (super.R() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ig.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void h0(Activity activity) {
        boolean sameActivity = true;
        this.W = true;
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        // sameActivity becomes false only when an earlier attach built a wrapper whose activity
        // differs from this one.
        if (wrapper != null && dagger.hilt.android.internal.managers.f_2.b(wrapper) != activity) {
            sameActivity = false;
        }
        d0.c(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag keeps injectFragment from running twice when both h0 and i0 are called.
        if (!this.injected) {
            this.injected = true;
            // The object from r() must implement Injectable, or this cast throws
            // ClassCastException.
            Injectable injectable = (Injectable) r();
            InjectedFragment fragment = (InjectedFragment) this;
            injectable.injectFragment();
        }
    }

    @Override
    public final void i0(Context context) {
        super.i0(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            Injectable injectable = (Injectable) r();
            InjectedFragment fragment = (InjectedFragment) this;
            injectable.injectFragment();
        }
    }

    @Override
    public final LayoutInflater o0(Bundle bundle) {
        LayoutInflater inflater = super.o0(bundle);
        // A new wrapper is made on every call, so views inflated here see the fragment's wrapped
        // context.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object r() {
        // The second null check inside the lock stops two threads that both saw null from creating
        // two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.r();
    }
}
