/*
 * Wraps a Kotlin one-argument function as a LiveData Observer and passes every onChanged value
 * straight to it. Equality and hashCode follow the wrapped function, so two wrappers around the
 * same function are equal.
 */
package app.solnelor;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class AudioDetailObserver implements Observer, FunctionAdapter {
   public final Function1 function;

   public AudioDetailObserver(Function1 function) {
      this.function = function;
   }

   @Override
   public final void onChanged(Object p0) {
      this.function.invoke(p0);
   }

   @Override
   public final boolean equals(Object other) {
      boolean var2 = false;
      // Only another Observer that also exposes a function delegate can be equal; a plain Observer
      // never is.
      if (!(other instanceof Observer)) {
         return var2;
      } else {
         boolean result;
         if (other instanceof FunctionAdapter) {
            result = Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
         } else {
            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      return this.function.hashCode();
   }

   @Override
   public final Function1 getFunctionDelegate() {
      return this.function;
   }
}
