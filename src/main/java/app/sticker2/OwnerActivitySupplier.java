package app.sticker2;

import androidx.lifecycle.a1_2;

public final class OwnerActivitySupplier extends ah.j_2 implements zg.a_2 {
    public final zg.a_2 supplier;

    public OwnerActivitySupplier(FragmentSupplier fragmentSupplier) {
        super(0);
        this.supplier = fragmentSupplier;
    }

    /**
     * Returns whatever the wrapped supplier gives, cast to the owner type. Here that is the
     * fragment.
     */
    @Override
    public final Object c() {
        return (a1_2) this.supplier.c();
    }
}
