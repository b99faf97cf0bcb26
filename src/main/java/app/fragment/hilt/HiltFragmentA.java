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
 * Hilt base fragment. Component creation is lazy, injection runs once per instance, and every
 * context or inflater it hands out is wrapped in a fragment-scoped context.
 */
public abstract class HiltFragmentA<T extends a2.a_2> extends BindingFragment<T> implements b_2 {
    /**
     * Volatile so that a manager built under the lock is seen fully built by threads that skip the
     * lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both attach overloads can run for one instance; this flag keeps injection to the first of
     * them.
     */
    public boolean injected = false;
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.R(), this);
            hasParentContext = gg.a_2.a(super.R());
        }
    }

    @Override
    public final Context R() {
        // Null only while there is no host context and no parent context was recorded. Once the
        // wrapper exists with a parent context, the wrapper is returned.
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
        // Reads the old wrapper before it is ensured, so a second attach is compared against the
        // first activity. The check passes only when no wrapper exists yet or both attaches used
        // the same activity.
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        d0.c(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            Refreshable injector = (Refreshable) r();
            // Verifies the concrete fragment type before injection.
            RefreshableFragment fragment = (RefreshableFragment) this;
            injector.refresh2();
        }
    }

    @Override
    public final void i0(Context context) {
        // super.i0 runs first so that super.R() is set before the wrapper is built around it.
        super.i0(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            Refreshable injector = (Refreshable) r();
            // Verifies the concrete fragment type before injection.
            RefreshableFragment fragment = (RefreshableFragment) this;
            injector.refresh2();
        }
    }

    @Override
    public final LayoutInflater o0(Bundle bundle) {
        LayoutInflater inflater;
        inflater = super.o0(bundle);
        // A new wrapper is built on every call and is never cached.
        return inflater.cloneInContext(
            new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object r() {
        // Double-checked locking, so only one manager is ever created per fragment.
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
