/*
 * Resolves the lazy owner on each call and returns its default creation extras when it implements
 * HasDefaultViewModelProviderFactory. An owner without that interface, or one that returns null
 * extras, yields CreationExtras.Empty instead, so the caller always gets a non-null value.
 */
package app.sticker2;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

public final class OwnerCreationExtrasSupplier extends Lambda implements Function0 {
    public final Lazy lazy;

    public OwnerCreationExtrasSupplier(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazy.getValue());
        HasDefaultViewModelProviderFactory hasExtras;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasExtras = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasExtras = null;
        }
        CreationExtras creationExtras;
        if (hasExtras != null) {
            creationExtras = hasExtras.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = null;
        }
        if (creationExtras == null) {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}
