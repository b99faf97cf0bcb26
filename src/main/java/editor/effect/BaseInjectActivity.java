/*
 * Abstract activity base that attaches a Hilt component to a view-binding effect-player activity.
 * The constructor registers an InjectionListener, which injects once a context is available.
 * generatedComponent lazily builds the ActivityComponentManager that the listener reads. The
 * default ViewModel factory is wrapped with Hilt's activity factory around the superclass factory.
 */
package editor.effect;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import app.player.EffectPlayerActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseInjectActivity<T extends ViewBinding> extends EffectPlayerActivity<T> implements GeneratedComponentManager {

    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    /**
     * Set by InjectionListener so that injection runs at most once per instance.
     */
    public boolean injected = false;

    public BaseInjectActivity() {
        addOnContextAvailableListener(new InjectionListener(this));
    }


    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Uses double-checked locking: the volatile field is read without the lock, then rechecked
     * under componentLock, so two racing threads still create only one ActivityComponentManager.
     */
    public final Object generatedComponent() {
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
