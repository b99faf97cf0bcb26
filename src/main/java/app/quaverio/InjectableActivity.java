/*
 * Base activity that creates its Hilt activity component manager lazily and registers, at
 * construction, a listener that injects the activity when its context first becomes available. Its
 * default view-model factory is wrapped by Hilt's activity factory.
 */
package app.quaverio;

import androidx.lifecycle.ViewModelProvider;

import app.player.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectableActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public InjectableActivity() {
        // Registering here, in the constructor, puts the listener in place before any context
        // callback can fire.
        addOnContextAvailableListener(new ExportInjectListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock together ensure only one
        // ActivityComponentManager is created even if two threads call this at once.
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
