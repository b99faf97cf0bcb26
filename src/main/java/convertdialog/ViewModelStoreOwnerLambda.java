package convertdialog;

import ah.j_2;

import androidx.lifecycle.a1_2;

public final class ViewModelStoreOwnerLambda extends j_2 implements zg.a_2 {

    public final zg.a_2 ownerProducer;

    public ViewModelStoreOwnerLambda(ConvertFragmentOwner ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object c() {
        // Fails with ClassCastException if the producer's result is not an a1_2.
        a1_2 storeOwner = (a1_2) ownerProducer.c();
        return storeOwner;
    }

}
