package app.volumeedit;

import ah.i_2;
import ah.j_2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Chooses the view-model factory: the owner's default factory if it has one, otherwise this
 * fragment's own.
 */
public final class ViewModelFactorySupplier extends j_2 implements zg.a_2 {
    public final Fragment fragment;
    public final pg.c_2 lazy;

    public ViewModelFactorySupplier(Fragment fragment, pg.c_2 lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }

    @Override
    public final Object c() {
        ViewModelStoreOwner owner = androidx.fragment.app.a1_2.d(this.lazy);
        ViewModelProvider.Factory factory = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }

        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        }

        // The fragment's factory is used when the owner does not implement
        // HasDefaultViewModelProviderFactory or returns null from it. For example, an owner that
        // is a plain ViewModelStoreOwner always ends up with the fragment's factory.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        i_2.e(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
