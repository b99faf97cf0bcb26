package app.cutter.ui;

import androidx.lifecycle.ViewModelProvider;

import app.player.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base for CutVideoActivity that injects it once its context is available and builds its component
 * lazily.
 */
public abstract class InjectableActivity<T extends a2.a_2> extends BaseActivity<T> implements lg.b_2 {
    /**
     * Volatile so the unlocked null check in r() never sees a partly built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new ActivityAttachListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ig.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    // Creates the component manager lazily with double-checked locking
    @Override
    public final Object r() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
