package app.inject.activity;

import androidx.lifecycle.ViewModelProvider;

import app.player.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base activity whose dependencies come from a component manager that is created lazily on first
 * use.
 */
public abstract class InjectableActivity<T extends a2.a_2> extends BaseActivity<T> implements lg.b_2 {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ig.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }


    public InjectableActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object r() {
        // Double-checked locking. The volatile field lets later reads skip the lock, and only one
        // manager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.r();
    }
}
