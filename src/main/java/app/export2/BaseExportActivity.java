/*
 * Base activity that adds Hilt field injection and Hilt's view-model factory to BaseActivity for a
 * view-binding type T. The constructor registers an ExportInjectListener, which on its first
 * context callback asks generatedComponent for the activity component and injects through it. That
 * component's manager is created lazily under double-checked locking, and the injected flag shared
 * with the listener keeps injection to one pass.
 */
package app.export2;

import androidx.lifecycle.ViewModelProvider;

import app.player.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseExportActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager {

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully published.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseExportActivity() {
        // Registered in the constructor so the listener is already attached when the activity
        // first receives its context.
        addOnContextAvailableListener(new ExportInjectListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models requested without an explicit factory are
        // built through Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
