package app.creation;

import ah.j_2;
import androidx.lifecycle.ViewModelStoreOwner;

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
      return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
   }
}
