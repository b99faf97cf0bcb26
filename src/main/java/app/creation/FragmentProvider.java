package app.creation;

import ah.j_2;
import androidx.fragment.app.Fragment;

/**
 * Returns the fragment it was given, which acts as the view model owner.
 */
public final class FragmentProvider extends j_2 implements zg.a_2 {
   public final Fragment fragment;

   public FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object c() {
      return this.fragment;
   }
}
