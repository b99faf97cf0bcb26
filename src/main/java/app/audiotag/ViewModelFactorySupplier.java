/*
 * Chooses the ViewModelProvider.Factory for a view model. It uses the resolved owner's default
 * factory when the owner offers one, and otherwise the default factory of the fragment it was
 * built with.
 */
package app.audiotag;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy ownerLazy;

    public ViewModelFactorySupplier(Fragment fragment2, Lazy lazyDelegate) {
        super(0);
        this.fragment = fragment2;
        this.ownerLazy = lazyDelegate;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        // Reads the shared lazy, which resolves the owner if no earlier supplier has done so.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory2 = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        // Falls back when the owner lacks HasDefaultViewModelProviderFactory or returns null; in
        // QualityDialogFragment the owner is the fragment itself, so both paths reach that
        // fragment's factory.
        if (defaultViewModelProviderFactory2 == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        } else {
            defaultViewModelProviderFactory = defaultViewModelProviderFactory2;
        }
        return defaultViewModelProviderFactory;
    }
}
