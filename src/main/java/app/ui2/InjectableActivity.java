/*
 * Generic base activity that hosts a Hilt activity component. The constructor registers a listener
 * that injects once a context is available, and generatedComponent builds the component manager on
 * first use. The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package app.ui2;

import androidx.lifecycle.ViewModelProvider;

import app.player.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager {

    public final Object componentLock = new Object();
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully built manager
     * once another thread has set it.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * SettingActivityInjectListener sets this so that injection runs at most once.
     */
    public boolean injected = false;

    public InjectableActivity() {

        addOnContextAvailableListener(new SettingActivityInjectListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking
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
