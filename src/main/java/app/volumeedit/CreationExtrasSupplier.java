package app.volumeedit;

import ah.j_2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Supplies the view-model creation extras for the owner held in the lazy value.
 */
public final class CreationExtrasSupplier extends j_2 implements zg.a_2 {
    public final pg.c_2 lazy;

    public CreationExtrasSupplier(pg.c_2 lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object c() {
        ViewModelStoreOwner owner = androidx.fragment.app.a1_2.d(this.lazy);
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        i1.a_2 extras;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            extras = null;
        }
        // Owners without a default factory, or that return null extras, fall back to the fixed
        // i1.a_2.a_3.b value.
        if (extras == null) {
            extras = i1.a_2.a_3.b;
        }
        return extras;
    }
}
