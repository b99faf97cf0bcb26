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
 * Hilt base fragment. The component is created lazily, injection runs at most once, and the
 * contexts and inflaters it exposes wrap a fragment-scoped context.
 */
public abstract class HiltFragmentB<T extends a2.a_2> extends BindingFragment<T> implements b_2 {
    /**
     * Volatile publishes the fully built manager to threads that read it without taking the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards against injecting twice when both attach callbacks fire on the same instance.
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
        // Returns null only before any host context exists and while no parent context has been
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
        // The previous wrapper is captured before it is ensured. The check passes only when no
        // wrapper exists yet or the new activity matches the first one.
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        d0.c(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            OnFontSizeListener injector = (OnFontSizeListener) r();
            // Verifies the concrete fragment type before injection.
            FontSizeFragment fragment = (FontSizeFragment) this;
            injector.onFontSizeChanged();
        }
    }

    @Override
    public final void i0(Context context) {
        // The superclass attach must run first, or super.R() is still null when the wrapper is
        // created.
        super.i0(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            OnFontSizeListener injector = (OnFontSizeListener) r();
            // Verifies the concrete fragment type before injection.
            FontSizeFragment fragment = (FontSizeFragment) this;
            injector.onFontSizeChanged();
        }
    }

    @Override
    public final LayoutInflater o0(Bundle bundle) {
        LayoutInflater inflater;
        inflater = super.o0(bundle);
        // Each call wraps the cloned inflater in a new fragment context wrapper.
        return inflater.cloneInContext(
            new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object r() {
        // Double-checked locking creates at most one manager per fragment.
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
