package app.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.player.BindingActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectableActivity<T extends a2.a_2> extends BindingActivity<T> implements lg.b_2 {
    public final Object componentLock = new Object();
    public boolean injected;
    public volatile ActivityComponentManager componentManager;

    public InjectableActivity() {
        injected = false;
        // Registered in the constructor so injection is hooked up before any lifecycle callback.
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ig.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public final Object r() {
        // Double-checked locking. The volatile field makes the manager built under the lock
        // visible to every thread, so at most one is created.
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
