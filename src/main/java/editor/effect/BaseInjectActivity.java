package editor.effect;

import androidx.lifecycle.ViewModelProvider;

import a2.ViewBinding;

import app.player.EffectPlayerActivity;

public abstract class BaseInjectActivity<T extends ViewBinding> extends EffectPlayerActivity<T> implements lg.b_2 {

    public final Object componentLock = new Object();
    /**
     * volatile lets the unlocked null check see a fully constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public boolean injected = false;

    public BaseInjectActivity() {
        // The listener is registered in the constructor, so it is in place before the context
        // becomes available.
        addOnContextAvailableListener(new InjectionListener(this));
    }


    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ig.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final Object r() {
        if (this.componentManager == null) {
            // The second check inside the lock stops two threads from each creating a manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.r();
    }
}
