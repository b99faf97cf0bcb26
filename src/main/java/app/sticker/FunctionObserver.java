/*
 * Adapts a one-argument Kotlin function into a LiveData Observer: onChanged passes each new value
 * straight to the function. equals and hashCode rest on the wrapped function, so two adapters
 * around the same function compare equal wherever observers are matched by equality.
 */
package app.sticker;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 functionRef) {
        this.function = functionRef;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }

    /**
     * Any other Observer that is also a FunctionAdapter matches when its delegate equals this one;
     * everything else is unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(this.function, (Function1) ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
