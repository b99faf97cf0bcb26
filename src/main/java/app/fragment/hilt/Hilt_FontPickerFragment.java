/*
 * Adds a lazily built Hilt component and a fragment-bound context to a view-binding fragment base.
 * On either onAttach overload the context wrapper is created from the attached context, and the
 * first attach casts the component to OnFontSizeListener and calls onFontSizeChanged. getContext
 * returns that wrapper, onGetLayoutInflater clones inflaters into a new wrapper, and the default
 * view-model factory is passed through DefaultViewModelFactories.
 */
package app.fragment.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.player.BindingFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_FontPickerFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    public boolean hasParentContext;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the attach callback as handled.
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        // Only the Activity overload checks the activity match before this block; both overloads
        // share the injected flag, so whichever runs first makes the listener call and any later
        // attach skips it.
        if (!injected) {
            injected = true;
            OnFontSizeListener injector = (OnFontSizeListener) generatedComponent();
            // Verifies the concrete fragment type before injection.
            FontPickerFragment fragment = (FontPickerFragment) this;
            injector.onFontSizeChanged();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass attach must run first, or super.getContext() is still null when the
        // wrapper is created.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            OnFontSizeListener injector = (OnFontSizeListener) generatedComponent();
            // Verifies the concrete fragment type before injection.
            FontPickerFragment fragment = (FontPickerFragment) this;
            injector.onFontSizeChanged();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater;
        inflater = super.onGetLayoutInflater(bundle);
        // createContextWrapper runs on each call rather than reusing contextWrapper, so views
        // inflated through the cloned inflater get a context bound to this fragment.
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the unlocked test skips the lock once the manager exists, and the second
        // test under the lock keeps two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
