package app.creation;

import ktinternal.Lambda;

import com.google.android.gms.internal.ads.c00;

import ktcore.Lazy;

import ktfunctions.Function0;

/**
 * The store comes from the same lazy owner as the extras and factory, so all three describe one
 * owner.
 */
public final class AudioCreationFragment$ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    public AudioCreationFragment$ViewModelStoreSupplier(Lazy lazy) {
        super(0);
        this.lazyOwner = lazy;
    }

    @Override
    public final Object invoke() {
        return c00.f(lazyOwner, "owner.viewModelStore");
    }
}
