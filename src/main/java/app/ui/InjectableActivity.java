/*
 * A base activity that gives a view-binding activity its injection component and a Hilt-aware view
 * model factory. The constructor registers a listener so injection runs once the context becomes
 * available. The component manager is created lazily and shared by every later call.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.player.BindingActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity<T extends ViewBinding> extends BindingActivity<T> implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public boolean injected;
    public volatile ActivityComponentManager componentManager;

    public InjectableActivity() {
        injected = false;
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock once the
        // manager is set, and the second check inside the lock stops two threads from each
        // creating one.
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
