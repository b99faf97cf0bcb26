/*
 * Supplies the ViewModelStore of the owner in the shared Lazy, the store that StickerViewModel is
 * kept in; reading it may create the owner first.
 */
package app.sticker2;


import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public ViewModelStoreSupplier(Lazy lazyValue) {
        super(0);
        this.ownerLazy = lazyValue;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
    }
}
