/*
 * Runs the wrapped producer and casts its result to a ViewModelStoreOwner. A result of another
 * type fails with ClassCastException on first use.
 */
package audio.select.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProducer extends Lambda implements Function0 {
    public final Function0 producer;

    public OwnerProducer(FragmentOwnerProducer producer) {
        super(0);
        this.producer = producer;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.producer.invoke();
    }
}
