/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each change is passed to the
 * wrapped VideoListObserver, and equality and hashing both go by that wrapped function, so two
 * adapters around the same function compare equal.
 */
package app.creation;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class LiveDataObserver implements Observer, FunctionAdapter {
  public final Function1 function;

  public LiveDataObserver(VideoListObserver function) {
    this.function = function;
  }

  @Override
  public final Function1 getFunctionDelegate() {
    return this.function;
  }

  @Override
  public final void onChanged(Object value) {
    this.function.invoke(value);
  }

  @Override
  public final boolean equals(Object other) {
    boolean same;
    // Any object that is both an Observer and a FunctionAdapter is compared by its delegate rather
    // than by identity; anything else is unequal.
    if (other instanceof Observer && other instanceof FunctionAdapter) {
      Function1 otherFunction = (Function1) ((FunctionAdapter) other).getFunctionDelegate();
      same = Intrinsics.areEqual(this.function, otherFunction);
    } else {
      same = false;
    }

    return same;
  }

  @Override
  public final int hashCode() {
    return this.function.hashCode();
  }
}
