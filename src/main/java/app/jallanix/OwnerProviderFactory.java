package app.jallanix;

import ah.i_2;
import ah.j_2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.a1_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import core.c_2;

import zg.a_2;

/**
 * Never returns null. It prefers the owner's default factory and otherwise uses the fragment's own
 * factory.
 */
public final class OwnerProviderFactory extends j_2 implements a_2 {
    public final Fragment fragment;
    public final c_2 ownerLazy;

    public OwnerProviderFactory(Fragment fragment, c_2 ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object c() {
        ViewModelStoreOwner storeOwner = a1_2.d(ownerLazy);

        androidx.lifecycle.ViewModelProvider.Factory providerFactory = null;
        // A plain ViewModelStoreOwner has no default factory, so it always takes the fragment
        // fallback.
        HasDefaultViewModelProviderFactory defaultOwner = storeOwner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) storeOwner
                : null;

        if (defaultOwner != null) {
            providerFactory = defaultOwner.getDefaultViewModelProviderFactory();
        }

        // Fall back to the fragment's own factory
        if (providerFactory == null) {
            providerFactory = fragment.getDefaultViewModelProviderFactory();
        }

        // Runs only after both fallbacks, on the factory that will be returned.
        i_2.e(providerFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return providerFactory;
    }
}
