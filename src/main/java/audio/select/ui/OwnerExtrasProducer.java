/*
 * Supplies creation extras for a view model from a lazily resolved store owner. If the owner also
 * provides a default factory, its default extras are used; otherwise CreationExtras.Empty is
 * returned.
 */
package audio.select.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerExtrasProducer extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public OwnerExtrasProducer(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        boolean z = owner instanceof HasDefaultViewModelProviderFactory;
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (z) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        // A null result from the owner also falls back to Empty, so the caller never receives
        // null.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
