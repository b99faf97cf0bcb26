/*
 * Returns the ViewModelStore of the owner held in the shared lazy, resolving that owner on the
 * first call; a value that is not an owner fails the cast.
 */
package app.jallanix;

import kotlin.jvm.internal.Lambda;


import kotlin.Lazy;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStoreOwner;

public final class OwnerStoreLookup extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public OwnerStoreLookup(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
    }
}
