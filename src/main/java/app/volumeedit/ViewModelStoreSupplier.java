package app.volumeedit;

import ah.j_2;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Holds the same lazy owner that the extras and factory suppliers in VideoVolumeFragment share.
 */
public final class ViewModelStoreSupplier extends j_2 implements zg.a_2 {
    public final pg.c_2 lazy;

    public ViewModelStoreSupplier(pg.c_2 lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object c() {
        return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
    }
}
