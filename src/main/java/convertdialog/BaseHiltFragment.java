package convertdialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.player.BindingDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Hilt base for dialog fragments. It wraps the context, builds the component on first use and
 * injects exactly once.
 */
public abstract class BaseHiltFragment<T extends a2.a_2> extends
        BindingDialogFragment<T> implements lg.b_2 {

    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    public volatile f_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public boolean usesHiltContext;

    @Override
    public final void h0(Activity activity) {
        W = true;

        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        Activity contextActivity = (contextWrapper == null) ? null : f_2.b(contextWrapper);
        // A retained fragment reattached to a different activity fails this check, because
        // contextWrapper would still hold the old one.
        c8.d0.c(contextWrapper == null || contextActivity == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContext();
        // The same block runs in i0. The injected flag limits inject12 to one call per instance.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) r();
            ConvertDialog dialog = (ConvertDialog) this;
            injector.inject12();
        }
    }

    @Override
    public void i0(Context context) {
        super.i0(context);
        ensureContext();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) r();
            ConvertDialog dialog = (ConvertDialog) this;
            injector.inject12();
        }
    }

    @Override
    public final Context R() {
        // With no base context and usesHiltContext false, this returns null instead of building a
        // wrapper around null.
        if (super.R() == null && !usesHiltContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    public final void ensureContext() {
        // The wrapper is built only once. usesHiltContext is fixed from gg.a_2.a at that moment.
        if (contextWrapper == null) {
            Context superContext = super.R();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(superContext, this);
            boolean isContextFixEnabled = gg.a_2.a(super.R());

            usesHiltContext = isContextFixEnabled;
        }
    }

    @Override
    public final Object r() {
        // Double-checked locking. componentManager is volatile, so other threads see only a fully
        // built instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.r();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        ViewModelProvider.Factory fh = super.getDefaultViewModelProviderFactory();

        return ig.a_2.b(this, fh);
    }

    @Override
    public final LayoutInflater o0(Bundle bundle) {
        LayoutInflater superInflater = super.o0(bundle);

        // The inflater is cloned with the Hilt wrapper, so inflated views carry this fragment's
        // context.
        return superInflater
                .cloneInContext(new ViewComponentManager$FragmentContextWrapper(superInflater, this));
    }
}
