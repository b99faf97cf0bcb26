package app.fragment.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.player.BindingFragment;

import c8.d0;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import lg.b_2;

/**
 * Hilt base fragment. It lazily builds its component, injects exactly once, and wraps the contexts
 * and inflaters it exposes in a fragment-scoped context.
 */
public abstract class HiltFragmentD<T extends a2.a_2> extends BindingFragment<T> implements b_2 {
    /**
     * Volatile ensures that readers outside the lock see the manager fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Prevents a second injection when both attach callbacks reach this instance.
     */
    public boolean injected = false;
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.R(), this);
            hasParentContext = gg.a_2.a(super.R());
        }
    }

    @Override
    public final Context R() {
        // Null is returned only before a host context exists and while no parent context has been
        // recorded.
        if (super.R() == null && !hasParentContext) {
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
    public final void h0(Activity activity) {
        // Marks the attach callback as handled.
        W = true;
        // Captured before the wrapper is ensured, so a second attach is compared with the first
        // activity. The check passes only when the wrapper is unset or the activity is the same.
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        d0.c(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            TimeUpdatable injector = (TimeUpdatable) r();
            // Verifies the concrete fragment type before injection.
            TimeUpdatableFragment fragment = (TimeUpdatableFragment) this;
            injector.onTimeUpdated();
        }
    }

    @Override
    public final void i0(Context context) {
        // The super call must come first so that super.R() is non-null when the wrapper is
        // created.
        super.i0(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            TimeUpdatable injector = (TimeUpdatable) r();
            // Verifies the concrete fragment type before injection.
            TimeUpdatableFragment fragment = (TimeUpdatableFragment) this;
            injector.onTimeUpdated();
        }
    }
    @Override
    public final LayoutInflater o0(Bundle bundle) {
        LayoutInflater inflater;
        inflater = super.o0(bundle);
        // A new wrapper is created on every call rather than reusing one.
        return inflater.cloneInContext(
            new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }
    @Override
    public final Object r() {
        // Double-checked locking, so only one manager is created even under concurrent calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.r();
    }
}
