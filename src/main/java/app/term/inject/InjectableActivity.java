package app.term.inject;

import androidx.lifecycle.ViewModelProvider;

import app.player.BaseActivity;

public abstract class InjectableActivity<T extends a2.a_2> extends BaseActivity<T> implements lg.b_2 {
    /**
     * volatile lets the unlocked null check in r() see only a fully constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so injection runs as soon as a context is available,
        // before onCreate.
        addOnContextAvailableListener(new TermActivityInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ig.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object r() {
        // Lazily creates the component manager with double-checked locking.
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
