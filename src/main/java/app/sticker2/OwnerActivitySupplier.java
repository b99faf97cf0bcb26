/*
 * Calls the wrapped supplier and casts its result to a ViewModelStoreOwner. With a
 * FragmentSupplier, that owner is the fragment itself.
 */
package app.sticker2;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class OwnerActivitySupplier extends Lambda implements Function0 {
    public final Function0 supplier;

    public OwnerActivitySupplier(FragmentSupplier fragmentSupplier) {
        super(0);
        this.supplier = fragmentSupplier;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.supplier.invoke();
    }
}
