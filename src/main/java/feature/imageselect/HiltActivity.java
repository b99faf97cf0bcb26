package feature.imageselect;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.ViewModelFactoryHelper;
import app.player.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base activity that injects itself through an activity component created on first use.
 */
public abstract class HiltActivity<T extends a2.a_2> extends BaseActivity<T> implements lg.b_2 {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltActivity() {
        // Injection waits until the context becomes available.
        addOnContextAvailableListener(new ContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking creates the manager once. The field is volatile so other threads see
     * it fully built.
     */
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
