package app.volumeedit;

import ah.j_2;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Returns the inner supplier's result cast to ViewModelStoreOwner. The cast throws if it is not
 * one.
 */
public final class ViewModelStoreOwnerSupplier extends j_2 implements zg.a_2 {
    public final zg.a_2 supplier;

    public ViewModelStoreOwnerSupplier(FragmentSupplier fragmentSupplier) {
        super(0);
        this.supplier = fragmentSupplier;
    }

    @Override
    public final Object c() {
        return (ViewModelStoreOwner) this.supplier.c();
    }
}
