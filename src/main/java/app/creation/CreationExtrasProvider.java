/*
 * Supplies the CreationExtras for building the view model. It resolves the lazily held store owner
 * and returns that owner's default creation extras. It returns the empty extras when the owner
 * does not implement HasDefaultViewModelProviderFactory or returns null extras.
 */
package app.creation;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

public final class CreationExtrasProvider extends Lambda implements Function0 {
   public final Lazy ownerLazy;

   public CreationExtrasProvider(Lazy ownerLazy) {
      super(0);
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final Object invoke() {
      ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory) owner;
      } else {
         factoryOwner = null;
      }

      CreationExtras extras = null;
      if (factoryOwner != null) {
         extras = factoryOwner.getDefaultViewModelCreationExtras();
      }
      // The Empty fallback keeps the result non-null whichever branch above was taken.
      return extras == null ? CreationExtras.Empty.INSTANCE : extras;
   }
}
