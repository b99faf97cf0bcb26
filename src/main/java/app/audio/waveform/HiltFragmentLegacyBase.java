package app.audio.waveform;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.player.BindingDialogFragment;

import c8.d0;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Same context and injection rules as HiltFragmentBase, applied on a dialog fragment base and
 * injecting through ViewInjector.
 */
public abstract class HiltFragmentLegacyBase<T extends a2.a_2> extends BindingDialogFragment<T> implements lg.b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFixApplied;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Later calls keep the first wrapper and flag, even if super.R() changes afterwards.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.R(), this);
            contextFixApplied = gg.a_2.a(super.R());
        }
    }

    @Override
    public final Context R() {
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
        // Double-checked locking on componentLock. The volatile field makes the manager published
        // by one thread visible to the others.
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
        // Fails when an existing wrapper was built for a different activity.
        d0.c(wrapper == null || FragmentComponentManager.b(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag is set before injecting, so only the first of h0 or i0 reaches inject5.
        if (!injected) {
            injected = true;
            ViewInjector injector = (ViewInjector) r();
            AudioFadeDialog dialog = (AudioFadeDialog) this;
            injector.inject5();
        }
    }

    @Override
    public final void i0(Context context) {
        // super.i0 runs before the wrapper is built from super.R().
        super.i0(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ViewInjector injector = (ViewInjector) r();
            AudioFadeDialog dialog = (AudioFadeDialog) this;
            injector.inject5();
        }
    }

    // Hands out an inflater bound to the Hilt fragment context.
    @Override
    public final LayoutInflater o0(Bundle savedInstanceState) {
        LayoutInflater cloned = super.o0(savedInstanceState);
        return cloned.cloneInContext(new ViewComponentManager.FragmentContextWrapper(cloned, this));
    }
}
