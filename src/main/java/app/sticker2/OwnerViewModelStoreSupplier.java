/*
 * Returns the view model store of the lazily resolved owner, which ties view models fetched
 * through it to that owner's lifetime.
 */
package app.sticker2;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class OwnerViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy lazy;

    public OwnerViewModelStoreSupplier(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
    }
}
