/*
 * Base for the cut-video export activity that supplies its dependencies through a lazily created
 * ActivityComponentManager. Its constructor registers ExportCutVideoActivityListener so injection
 * happens on the first context callback. The default view model factory is the superclass one
 * wrapped by DefaultViewModelFactories.
 */
package app.export.cutter;

import androidx.lifecycle.ViewModelProvider;

import app.player.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ExportCutVideoBaseActivity<T extends ViewBinding>
        extends BaseActivity<T> implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ExportCutVideoBaseActivity() {
        addOnContextAvailableListener(new ExportCutVideoActivityListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read avoids locking once the manager exists, and
        // the recheck under componentLock keeps it to one manager per activity.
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
