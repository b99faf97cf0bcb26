package app.creation;

import ah.j_2;
import com.google.android.gms.internal.ads.c00;

/**
 * Reads the view model store from the shared owner lazy.
 */
public final class ViewModelStoreProvider extends j_2 implements zg.a_2 {
   public final pg.c_2 ownerLazy;

   public ViewModelStoreProvider(pg.c_2 ownerLazy) {
      super(0);
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final Object c() {
      return c00.f(this.ownerLazy, "owner.viewModelStore");
   }
}
