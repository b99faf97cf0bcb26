package app.sticker2;

import androidx.lifecycle.a1_2;

public final class OwnerCreationExtrasSupplier extends ah.j_2 implements zg.a_2 {
    public final pg.c_2 lazy;

    public OwnerCreationExtrasSupplier(pg.c_2 lazy) {
        super(0);
        this.lazy = lazy;
    }

    /**
     * Uses the owner's default creation extras when it offers them. An owner without defaults, or
     * one returning null, gets a fixed default instead, so a value is always returned.
     */
    @Override
    public final Object c() {
        a1_2 owner = androidx.fragment.app.a1_2.d(this.lazy);
        androidx.lifecycle.j_2 hasExtras;
        if (owner instanceof androidx.lifecycle.j_2) {
            hasExtras = (androidx.lifecycle.j_2) owner;
        } else {
            hasExtras = null;
        }
        i1.a_2 creationExtras;
        if (hasExtras != null) {
            creationExtras = hasExtras.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = null;
        }
        if (creationExtras == null) {
            creationExtras = i1.a_2.a_3.b;
        }
        return creationExtras;
    }
}
