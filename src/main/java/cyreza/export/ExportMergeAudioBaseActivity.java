/*
 * Base for the merge-audio export screen: its constructor registers the listener that injects the
 * activity when a context appears, and it builds the activity's Hilt component on first request.
 * The default view-model factory is wrapped by Hilt's activity factory.
 */
package cyreza.export;

import androidx.lifecycle.ViewModelProvider;

import app.player.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ExportMergeAudioBaseActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager {
    public boolean injected = false;
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile and retested under componentLock,
        // so concurrent first calls create one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }

        }
        return componentManager.generatedComponent();
    }

    public ExportMergeAudioBaseActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }
}
