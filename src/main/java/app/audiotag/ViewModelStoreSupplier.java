package app.audiotag;

import com.google.android.gms.internal.ads.ViewModelProviderHelper;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public ViewModelStoreSupplier(Lazy lazyDelegate) {
        super(0);
        this.ownerLazy = lazyDelegate;
    }

    @Override
    public final Object invoke() {
        return ViewModelProviderHelper.getValue(this.ownerLazy, "owner.viewModelStore");
    }
}
