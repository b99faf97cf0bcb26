/*
 * Turns FragmentSupplier into a ViewModelStoreOwner supplier for the owner Lazy in
 * StickerFragment; each call invokes FragmentSupplier afresh.
 */
package app.sticker2;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelOwnerSupplier extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelOwnerSupplier(FragmentSupplier fragmentSupplier) {
        super(0);
        this.ownerProducer = fragmentSupplier;
    }

    @Override
    public final Object invoke() {
        // A result that is not a ViewModelStoreOwner throws ClassCastException.
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
