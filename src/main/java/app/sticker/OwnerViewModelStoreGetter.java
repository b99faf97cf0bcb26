/*
 * Returns the ViewModelStore of the lazily resolved owner, so view models created through it share
 * that owner's lifetime.
 */
package app.sticker;

import kotlin.jvm.internal.Lambda;


import kotlin.Lazy;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStoreOwner;

public final class OwnerViewModelStoreGetter extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public OwnerViewModelStoreGetter(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
    }
}
