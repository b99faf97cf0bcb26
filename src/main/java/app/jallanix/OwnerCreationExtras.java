package app.jallanix;

import ah.j_2;

import androidx.fragment.app.a1_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import core.c_2;

import zg.a_2;

/**
 * Never returns null: it gives the owner's default extras, or the empty extras.
 */
public final class OwnerCreationExtras extends j_2 implements a_2 {
    public final c_2 ownerLazy;

    public OwnerCreationExtras(c_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object c() {
        ViewModelStoreOwner owner = a1_2.d(ownerLazy);

        // Only owners implementing HasDefaultViewModelProviderFactory carry default extras. Any
        // other owner goes straight to the fallback.
        HasDefaultViewModelProviderFactory defaultOwner = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;

        i1.a_2 creationExtras = null;

        if (defaultOwner != null) {
            creationExtras = defaultOwner.getDefaultViewModelCreationExtras();
        }

        // Fall back to the empty extras when the owner provides none
        if (creationExtras == null) {
            creationExtras = i1.a_2.a_3.b;
        }

        return creationExtras;
    }
}
