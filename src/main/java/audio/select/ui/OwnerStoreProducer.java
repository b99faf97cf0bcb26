/*
 * Returns the ViewModelStore of the lazily resolved owner. It shares that Lazy with the extras and
 * factory producers, so all three resolve one owner.
 */
package audio.select.ui;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;

public final class OwnerStoreProducer extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public OwnerStoreProducer(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
    }
}
