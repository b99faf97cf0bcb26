package app.creation;

import ah.j_2;
import androidx.lifecycle.a1_2;

/**
 * Calls the wrapped producer on every invocation and casts the result it returns.
 */
public final class ViewModelStoreOwnerProvider extends j_2 implements zg.a_2 {
   public final zg.a_2 ownerProducer;

   public ViewModelStoreOwnerProvider(FragmentProvider ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public final Object c() {
      return (a1_2) this.ownerProducer.c();
   }
}
