/*
 * Supplies CreationExtras for StickerViewModel from the owner held in a shared Lazy. Default
 * extras are used when the owner offers them. An owner that does not implement
 * HasDefaultViewModelProviderFactory, or that returns null, yields CreationExtras.Empty.
 */
package app.sticker2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

public final class ViewModelExtrasSupplier extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public ViewModelExtrasSupplier(Lazy lazyValue) {
        super(0);
        this.ownerLazy = lazyValue;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        // Reading the Lazy here may be what first creates the owner; later calls reuse it.
        ViewModelStoreOwner d = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        if (d instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) d;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        CreationExtras creationExtras = null;
        if (hasDefaultViewModelProviderFactory != null) {
            creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        if (creationExtras == null) {
            return CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}
