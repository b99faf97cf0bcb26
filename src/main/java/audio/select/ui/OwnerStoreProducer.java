package audio.select.ui;

import com.google.android.gms.internal.ads.c00;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the shared owner Lazy, so the store, extras and factory producers all resolve one owner.
 */
public final class OwnerStoreProducer extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public OwnerStoreProducer(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return c00.f(this.ownerLazy, "owner.viewModelStore");
    }
}
