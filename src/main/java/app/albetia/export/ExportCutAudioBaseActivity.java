/*
 * Base activity that lazily builds one Hilt activity component per instance and sends view-model
 * creation through Hilt's default factories. The constructor registers a context listener, which
 * later asks generatedComponent for the component and injects the subclass.
 */
package app.albetia.export;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.player.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ExportCutAudioBaseActivity<T extends ViewBinding> extends BaseActivity<T>
        implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public boolean injected = false;

    public final Object componentLock = new Object();

    // Subclasses of this activity use Hilt to implement injection.
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later unlocked reads skip the lock, and
        // the second check under the lock stops two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ExportCutAudioBaseActivity() {
        addOnContextAvailableListener(new ExportCutAudioContextListener(this));
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
