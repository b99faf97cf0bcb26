package app.creation;

import ah.j_2;
import androidx.lifecycle.a1_2;

/**
 * Uses the owner's default creation extras when the owner supplies them. Otherwise it returns the
 * fallback constant.
 */
public final class CreationExtrasProvider extends j_2 implements zg.a_2 {
   public final pg.c_2 ownerLazy;

   public CreationExtrasProvider(pg.c_2 ownerLazy) {
      super(0);
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final Object c() {
      a1_2 owner = androidx.fragment.app.a1_2.d(this.ownerLazy);
      androidx.lifecycle.j_2 factoryOwner;
      if (owner instanceof androidx.lifecycle.j_2) {
         factoryOwner = (androidx.lifecycle.j_2) owner;
      } else {
         factoryOwner = null;
      }

      i1.a_2 extras = null;
      if (factoryOwner != null) {
         extras = factoryOwner.getDefaultViewModelCreationExtras();
      }
      return extras == null ? i1.a_2.a_3.b : extras;
   }
}
