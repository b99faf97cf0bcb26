package app.quaverio;

import androidx.lifecycle.ViewModelProvider;

import app.player.BaseActivity;

public abstract class InjectableActivity<T extends a2.a_2> extends BaseActivity<T> implements lg.b_2 {

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public InjectableActivity() {
        // Injection waits until a context exists, and the listener's flag keeps it to one run.
        addOnContextAvailableListener(new ExportInjectListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ig.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object r() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager, and the lock ensures only one is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.r();
    }

}
