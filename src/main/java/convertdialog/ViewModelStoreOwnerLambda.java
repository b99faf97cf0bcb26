/*
 * Producer that calls the fragment-owner producer on each invoke and returns its result as a
 * ViewModelStoreOwner; ConvertDialog wraps it in a lazy so it runs once.
 */
package convertdialog;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreOwnerLambda extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    public ViewModelStoreOwnerLambda(ConvertFragmentOwner ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // Fails with ClassCastException if the producer's result is not a ViewModelStoreOwner.
        return (ViewModelStoreOwner) ownerProducer.invoke();
    }

}
