/*
 * Returns the view-model store of the owner held in the shared lazy; the view model created
 * through it lives in that store for as long as the owner keeps the store.
 */
package app.creation;

import kotlin.jvm.internal.Lambda;


import kotlin.Lazy;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    public ViewModelStoreSupplier(Lazy lazy) {
        super(0);
        this.lazyOwner = lazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
    }
}
