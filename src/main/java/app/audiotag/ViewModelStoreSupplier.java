/*
 * Returns the ViewModelStore of the owner held by the shared lazy; this read may be what resolves
 * the owner, and a value that is not an owner throws ClassCastException.
 */
package app.audiotag;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public ViewModelStoreSupplier(Lazy lazyDelegate) {
        super(0);
        this.ownerLazy = lazyDelegate;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
    }
}
