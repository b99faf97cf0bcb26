/*
 * Supplies the host activity's default view-model factory on each call. AudioFilesFragment passes
 * it to createViewModelLazy, so the activity's factory builds its view model.
 */
package app.solnelor;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AudioFilesViewModelFactoryLookup extends Lambda implements Function0 {
   public final Fragment fragment;

   public AudioFilesViewModelFactoryLookup(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
   }
}
