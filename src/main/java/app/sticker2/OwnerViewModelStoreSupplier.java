package app.sticker2;

import com.google.android.gms.internal.ads.c00;

public final class OwnerViewModelStoreSupplier extends ah.j_2 implements zg.a_2 {
    public final pg.c_2 lazy;

    public OwnerViewModelStoreSupplier(pg.c_2 lazy) {
        super(0);
        this.lazy = lazy;
    }

    /**
     * Supplies the view model store of the lazily resolved owner.
     */
    @Override
    public final Object c() {
        return c00.f(this.lazy, "owner.viewModelStore");
    }
}
