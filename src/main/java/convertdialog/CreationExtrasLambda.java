package convertdialog;

import ah.j_2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.a1_2;

import core.c_2;

public final class CreationExtrasLambda extends j_2 implements zg.a_2 {

    public final c_2 owner;

    public CreationExtrasLambda(c_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object c() {
        a1_2 storeOwner = androidx.fragment.app.a1_2.d(this.owner);
        HasDefaultViewModelProviderFactory factoryOwner = null;
        // Owners without a default factory, or that return null extras, fall back to i1.a_2.a_3.b,
        // so this never returns null.
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        }
        i1.a_2 extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        return extras == null ? i1.a_2.a_3.b : extras;
    }
}
