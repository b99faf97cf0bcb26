/*
 * Base for ViewBinding activities that take part in Hilt injection: the constructor registers a
 * TermActivityInjector to inject on the first available context, ViewModels are created through
 * Hilt's activity factory wrapping the default one, and generatedComponent() lazily builds one
 * ActivityComponentManager per activity and returns its component.
 */
package app.term.inject;

import androidx.lifecycle.ViewModelProvider;

import app.player.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectableActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager {
    /**
     * volatile lets the unlocked null check in generatedComponent() see only a fully constructed
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by TermActivityInjector before it injects, so later context callbacks skip injection.
     */
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new TermActivityInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock because another thread may have created the manager
                // while this one waited.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
