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
 * Hilt base fragment. It lazily creates its component, injects once, and wraps the contexts and
 * inflaters it returns in a fragment-scoped context.
 */
public abstract class HiltFragmentC<T extends a2.a_2> extends BindingFragment<T> implements b_2 {
    /**
     * Volatile makes a manager assigned inside the lock visible to threads that take the unlocked
     * fast path.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Either attach overload may run first; the flag makes the later one skip injection.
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
        // Null is returned only when there is no host context and no parent context was recorded.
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
        // Taken before the wrapper is ensured, so a reattach is checked against the original
        // activity. The check passes only for the first attach or the same activity.
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        d0.c(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            OnTextStyleListener injector = (OnTextStyleListener) r();
            // Verifies the concrete fragment type before injection.
            TextStyleFragment fragment = (TextStyleFragment) this;
            injector.onTextStyleChanged();
        }
    }

    @Override
    public final void i0(Context context) {
        // The superclass runs first so that super.R() is available when the wrapper is built.
        super.i0(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            OnTextStyleListener injector = (OnTextStyleListener) r();
            // Verifies the concrete fragment type before injection.
            TextStyleFragment fragment = (TextStyleFragment) this;
            injector.onTextStyleChanged();
        }
    }

    @Override
    public final LayoutInflater o0(Bundle bundle) {
        LayoutInflater inflater;
        inflater = super.o0(bundle);
        // No caching here; every call produces a fresh wrapper around the cloned inflater.
        return inflater.cloneInContext(
            new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object r() {
        // Double-checked locking keeps this to a single manager per fragment.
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
