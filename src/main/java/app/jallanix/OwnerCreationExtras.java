/*
 * Produces ViewModel creation extras from the store owner held in a shared lazy, reading that lazy
 * on each invoke.
 */
package app.jallanix;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

public final class OwnerCreationExtras extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public OwnerCreationExtras(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // The first read of the lazy resolves the owner, and every later read returns that same
        // owner.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());

        // An owner without default extras is treated like one that returns null, and both end in
        // the empty extras below.
        HasDefaultViewModelProviderFactory defaultOwner = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;

        CreationExtras creationExtras = null;

        if (defaultOwner != null) {
            creationExtras = defaultOwner.getDefaultViewModelCreationExtras();
        }

        // Fall back to the empty extras when the owner provides none
        if (creationExtras == null) {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }

        return creationExtras;
    }
}
