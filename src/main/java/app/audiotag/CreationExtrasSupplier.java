/*
 * Supplies the CreationExtras used to build a view model. It resolves the owner from the shared
 * lazy and takes that owner's default extras when it has a default factory; otherwise it returns
 * the empty extras.
 */
package app.audiotag;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public CreationExtrasSupplier(Lazy lazyDelegate) {
        super(0);
        this.ownerLazy = lazyDelegate;
    }

    @Override
    public final Object invoke() {
        // Reading the lazy may resolve the owner for the first time; QualityDialogFragment shares
        // this one Lazy with its store and factory suppliers.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras defaultViewModelCreationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
    }
}
