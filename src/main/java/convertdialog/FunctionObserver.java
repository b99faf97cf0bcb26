/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: onChanged forwards each value to
 * the function, and equality and hashing follow the wrapped function, so two adapters around the
 * same function count as the same observer.
 */
package convertdialog;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer, FunctionAdapter {

    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean areEqual;
        // Both interfaces are required, because the other side's function is read through
        // FunctionAdapter.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }

        // Compares the wrapped functions null-safely rather than the adapter instances.
        areEqual = Intrinsics.areEqual(function, (Function1) ((FunctionAdapter) obj).getFunctionDelegate());
        return areEqual;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
