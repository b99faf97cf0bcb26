package app.jallanix;

import ah.j_2;

import androidx.lifecycle.ViewModelStoreOwner;

import zg.a_2;

public final class StoreOwnerLookup extends j_2 implements a_2 {
    public final a_2 holder;

    public StoreOwnerLookup(FragmentHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object c() {
        // The holder returns the fragment, and Fragment implements ViewModelStoreOwner, so this
        // cast holds for FragmentHolder.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) holder.c();
        return storeOwner;
    }
}
