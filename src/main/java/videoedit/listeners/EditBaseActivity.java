/*
 * Gives edit activities a lazily built Hilt component: the constructor registers a
 * ContextAvailableListener, which on the first available context sets injected and injects through
 * generatedComponent. The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package videoedit.listeners;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.player.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base class for Edit-related Activities using Hilt and ViewBinding.
 *
 * @param <T> the generated ViewBinding type
 */
public abstract class EditBaseActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager {

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set once by ContextAvailableListener so that injection runs at most once per instance.
     */
    public boolean injected = false;

    public EditBaseActivity() {
        addOnContextAvailableListener(
                new ContextAvailableListener(EditBaseActivity.this)
        );
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller creates the manager, and later calls skip
        // the lock.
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
