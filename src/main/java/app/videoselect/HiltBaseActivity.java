/*
 * Base activity that builds its Hilt component lazily and has it injected as soon as a context
 * exists. The constructor registers a SelectVideoInjector, which calls generatedComponent the
 * first time a context becomes available. The component manager is created under double-checked
 * locking on componentLock. ViewModels are created through Hilt's factory, which wraps the default
 * one.
 */
package app.videoselect;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.player.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base activity that lazily creates the Hilt component and injects the activity
 * once its context is available.
 */
public abstract class HiltBaseActivity<T extends ViewBinding> extends BaseActivity<T>
        implements GeneratedComponentManager {

    /**
     * Volatile, so a thread that sees the field as non-null also sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by SelectVideoInjector before it injects, so injection runs at most once per activity
     * instance.
     */
    public boolean injected = false;

    public HiltBaseActivity() {
        addOnContextAvailableListener(new SelectVideoInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so that two threads racing past the first check
                // create only one manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
