/*
 * Returns the fragment it was given each time it is invoked; VideoCreationFragment uses it as the
 * producer of its view model store owner.
 */
package app.creation;

import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

public final class FragmentProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return this.fragment;
   }
}
