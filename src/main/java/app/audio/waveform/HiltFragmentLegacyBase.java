/*
 * Base for a view-binding dialog fragment that gives Hilt its component, context and view model
 * factory, and injects the fragment on attach. Either onAttach overload builds a context wrapper
 * around the host context once. Whichever overload runs first then casts the lazily built
 * component to ViewInjector and calls injectAudioFadeDialog. getContext and onGetLayoutInflater
 * hand out the wrapped context, and getDefaultViewModelProviderFactory wraps the default factory
 * with Hilt's. The component manager is built at most once, under componentLock.
 */
package app.audio.waveform;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.player.BindingDialogFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentLegacyBase<T extends ViewBinding> extends BindingDialogFragment<T> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFixApplied;
    /**
     * volatile, so the unlocked check in generatedComponent sees a fully built manager set by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so injection runs at most once per instance.
     */
    public boolean injected = false;

    /**
     * Later calls keep the first wrapper and flag, even if super.getContext() changes afterwards.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, it returns null rather than building a wrapper
        // around a null context.
        if (super.getContext() == null && !contextFixApplied) {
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
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Fails when a wrapper already exists whose activity differs from the one now attaching,
        // which happens when the same instance is attached to a second activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag is set before injecting, so only the first of the two onAttach overloads reaches
        // injectAudioFadeDialog.
        if (!injected) {
            injected = true;
            // A component that does not implement ViewInjector makes this cast throw
            // ClassCastException.
            ViewInjector injector = (ViewInjector) generatedComponent();
            AudioFadeDialog dialog = (AudioFadeDialog) this;
            injector.injectAudioFadeDialog();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs before the wrapper is built from super.getContext().
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ViewInjector injector = (ViewInjector) generatedComponent();
            AudioFadeDialog dialog = (AudioFadeDialog) this;
            injector.injectAudioFadeDialog();
        }
    }

    // Hands out an inflater bound to the Hilt fragment context.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater from super is cloned rather than altered, and the clone gets a context
        // wrapped around the original inflater's.
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
    }
}
