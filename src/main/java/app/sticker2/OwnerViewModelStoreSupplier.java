package app.sticker2;

import androidx.lifecycle.ViewModelStoreOwner;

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
        return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
    }
}
