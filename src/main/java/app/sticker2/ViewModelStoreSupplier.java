package app.sticker2;

import com.google.android.gms.internal.ads.c00;

import jvm.LambdaBase;

import core.LazyValue;

import functions.Function0;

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
        return c00.f(this.$owner$delegate, "owner.viewModelStore");
    }
}
