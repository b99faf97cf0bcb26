package app.creation;

import ktinternal.Lambda;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import viewmodelextras.CreationExtras;

import ktcore.Lazy;

import ktfunctions.Function0;

/**
 * Uses the owner's default creation extras when it has a default factory. Falls back to
 * CreationExtras.Empty when the owner has none or returns null.
 */
public final class AudioCreationFragment$CreationExtrasSupplier extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    public AudioCreationFragment$CreationExtrasSupplier(Lazy lazy) {
        super(0);
        this.lazyOwner = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = androidx.fragment.app.a1_2.d(lazyOwner);
        HasDefaultViewModelProviderFactory factoryOwner = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras defaultViewModelCreationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
    }
}
