package app.peltelin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.player.BindingFragment;

import c8.d0;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Wraps the fragment context in a Hilt FragmentContextWrapper and runs injection at most once per
 * instance.
 */
public abstract class HiltFragmentBase<T extends a2.a_2> extends BindingFragment<T> implements lg.b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFixApplied;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Hands out an inflater bound to the Hilt fragment context.
    @Override
    public final LayoutInflater o0(Bundle savedInstanceState) {
        LayoutInflater cloned = super.o0(savedInstanceState);
        return cloned.cloneInContext(new ViewComponentManager.FragmentContextWrapper(cloned, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built only once. The wrapper and contextFixApplied both come from the same super.R()
            // value at that moment.
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.R(), this);
            contextFixApplied = gg.a_2.a(super.R());
        }
    }

    @Override
    public final Context R() {
        // Returns null only while super.R() is null and the flag from gg.a_2 was false. Otherwise
        // it returns the wrapper, building it first if needed.
        if (super.R() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ig.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object r() {
        // Double-checked locking. Because componentManager is volatile, the inner check sees a
        // manager that another thread has published.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.r();
    }

    @Override
    public final void h0(Activity activity) {
        W = true;
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Fails when an existing wrapper belongs to a different activity, because the wrapper
        // always keeps the first one.
        d0.c(wrapper == null || FragmentComponentManager.b(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // injected is set before inject8 runs, so whichever of h0 or i0 runs second skips
        // injection.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) r();
            QuaveRioEditFragment fragment = (QuaveRioEditFragment) this;
            injector.inject8();
        }
    }

    /**
     * Attaches to the given context and injects the fragment once.
     */
    @Override
    public final void i0(Context context) {
        super.i0(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) r();
            QuaveRioEditFragment fragment = (QuaveRioEditFragment) this;
            injector.inject8();
        }
    }
}
