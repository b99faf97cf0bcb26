package app.sticker2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.a1_2;

public final class OwnerViewModelFactorySupplier extends ah.j_2 implements zg.a_2 {
    public final Fragment fragment;
    public final pg.c_2 lazy;

    public OwnerViewModelFactorySupplier(Fragment fragment, pg.c_2 lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }

    /**
     * Prefers the owner's default factory. If the owner provides none, it uses this fragment's
     * default factory, so a null result is only possible when both are missing. The final check
     * rejects that case.
     */
    @Override
    public final Object c() {
        androidx.lifecycle.j_2 hasDefault = null;
        a1_2 owner = androidx.fragment.app.a1_2.d(this.lazy);
        Object obj = null;
        if (owner instanceof androidx.lifecycle.j_2) {
            hasDefault = (androidx.lifecycle.j_2) owner;
        }
        if (hasDefault != null) {
            obj = hasDefault.getDefaultViewModelProviderFactory();
        }
        if (obj == null) {
            obj = this.fragment.getDefaultViewModelProviderFactory();
        }
        ah.i_2.e(obj, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return obj;
    }
}
