/*
 * Base activity that supplies a Hilt component and view model factory to its subclasses. The
 * component manager is created lazily on the first generatedComponent call. The injected flag is
 * set by ActivityInjector and limits injection to one run.
 */
package app.belmevan;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.player.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Registers its own injector in the constructor, so injection runs when a context becomes
 * available. The injector casts to QuaveRioActivity, so any other subclass fails with
 * ClassCastException.
 */
public abstract class InjectableActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager {
    /**
     * Wraps the default factory with Hilt's activity factory, so view models are built through the
     * component.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by ActivityInjector; it stays false until the first context callback.
     */
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(
                new ActivityInjector(this)
        );
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager =
                            new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
