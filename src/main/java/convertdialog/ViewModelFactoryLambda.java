package convertdialog;

import ah.j_2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.a1_2;

import core.c_2;

/**
 * Prefers the owner's own default factory. If the owner has none, or it returns null, the
 * fragment's factory is used.
 */
public final class ViewModelFactoryLambda extends j_2 implements zg.a_2 {

    public final Fragment fragment;
    public final c_2 owner;

    public ViewModelFactoryLambda(Fragment fragment, c_2 owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object c() {
        a1_2 storeOwner = androidx.fragment.app.a1_2.d(this.owner);

        HasDefaultViewModelProviderFactory factoryOwner = null;

        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        }

        if (factoryOwner != null) {
            ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }
        // For BaseHiltFragment subclasses, this fallback is the factory wrapped through ig.a_2.b.
        return fragment.getDefaultViewModelProviderFactory();
    }
}
