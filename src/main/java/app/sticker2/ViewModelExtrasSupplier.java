package app.sticker2;

import androidx.fragment.app.a1_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import extras.CreationExtras;

import jvm.LambdaBase;

import core.LazyValue;

import functions.Function0;

public final class ViewModelExtrasSupplier extends LambdaBase implements Function0 {
    public final LazyValue $owner$delegate;

    public ViewModelExtrasSupplier(LazyValue lazyValue) {
        super(0);
        this.$owner$delegate = lazyValue;
    }

    /**
     * Uses the owner's default creation extras when it provides them. If the owner lacks
     * HasDefaultViewModelProviderFactory or returns null, CreationExtras.Empty is used, so the
     * result is never null.
     */
    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        ViewModelStoreOwner d = a1_2.d(this.$owner$delegate);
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
