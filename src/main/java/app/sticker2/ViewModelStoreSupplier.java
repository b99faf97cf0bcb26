package app.sticker2;


import jvm.LambdaBase;

import core.LazyValue;

import functions.Function0;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Reads the store from the shared lazy owner, the same one the extras and factory suppliers use.
 */
public final class ViewModelStoreSupplier extends LambdaBase implements Function0 {
    public final LazyValue $owner$delegate;

    public ViewModelStoreSupplier(LazyValue lazyValue) {
        super(0);
        this.$owner$delegate = lazyValue;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
    }
}
