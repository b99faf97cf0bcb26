package app.creation;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * Casts whatever the supplier returns to ViewModelStoreOwner, so a non-owner result throws
 * ClassCastException.
 */
public final class AudioCreationFragment$OwnerSupplier extends Lambda implements Function0 {
    public final Function0 supplier;

    public AudioCreationFragment$OwnerSupplier(AudioCreationFragment$FragmentSupplier audioCreationFragment$FragmentSupplier) {
        super(0);
        this.supplier = audioCreationFragment$FragmentSupplier;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.supplier.invoke();
    }
}
