/*
 * Calls the wrapped supplier and casts its result to ViewModelStoreOwner. The fragment wraps it in
 * LazyKt.lazy, so the owner is resolved once and shared by the store, extras and factory
 * suppliers.
 */
package app.creation;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerSupplier extends Lambda implements Function0 {
    public final Function0 supplier;

    public OwnerSupplier(FragmentSupplier fragmentSupplier) {
        super(0);
        this.supplier = fragmentSupplier;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.supplier.invoke();
    }
}
