/*
 * Connects Hilt injection to the export-merge screen. The constructor registers an
 * ExportMergeInjectListener, which asks generatedComponent() for the injector once the context
 * exists. The component manager is built at most once and then shared, and the default ViewModel
 * factory is wrapped by Hilt's activity factory so the screen's ViewModels can receive injected
 * dependencies.
 */
package app.export.merge;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.player.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ExportMergeBaseActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    // Created lazily with double-checked locking on componentLock.
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set by the listener before injecting, so a later context callback does not inject a second
     * time.
     */
    public boolean injected = false;

    public ExportMergeBaseActivity(){
        addOnContextAvailableListener(new ExportMergeInjectListener(this));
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

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

}
