/*
 * Base activity that connects Hilt to an activity with a view binding. The constructor registers a
 * listener that injects fields once a context is available. generatedComponent builds the activity
 * component on first use, and InjectOnContextListener casts that component to perform the
 * injection. The default ViewModel factory is wrapped so that Hilt can supply view models.
 */
package app.albetia.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.player.EffectPlayerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseActivity<T extends ViewBinding> extends EffectPlayerActivity<T> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    /**
     * Set by InjectOnContextListener so that injection runs at most once.
     */
    public boolean injected = false;
    public final Object lock = new Object();

    public HiltBaseActivity() {
        addOnContextAvailableListener(new InjectOnContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory falls back to the default factory for view models it does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    // Because the field is volatile, a thread that passes the outer check sees the
                    // manager only after it is fully built; the lock keeps two threads from both
                    // creating one.
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
