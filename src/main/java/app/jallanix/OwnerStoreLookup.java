package app.jallanix;

import ah.j_2;


import core.c_2;

import zg.a_2;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Takes the shared owner lazy, so the store, extras and factory come from one owner.
 */
public final class OwnerStoreLookup extends j_2 implements a_2 {
    public final c_2 ownerLazy;

    public OwnerStoreLookup(c_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object c() {
        return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
    }
}
