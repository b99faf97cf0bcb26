package app.creation;

import ah.i_2;
import ah.j_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.x0_2;

/**
 * Prefers the owner's default factory.
 */
public final class ViewModelFactoryProvider extends j_2 implements zg.a_2 {
   public final Fragment fragment;
   public final pg.c_2 ownerLazy;

   public ViewModelFactoryProvider(Fragment fragment, pg.c_2 ownerLazy) {
      super(0);
      this.fragment = fragment;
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

      x0_2.b_2 factory;
      // Falls back to this fragment's own default factory when the owner has none or returns null.
      // The result is checked for non-null before it is returned.
      if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
         factory = this.fragment.getDefaultViewModelProviderFactory();
      }

      i_2.e(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
      return factory;
   }
}
