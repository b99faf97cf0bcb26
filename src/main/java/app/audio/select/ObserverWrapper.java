/*
 * Adapts a Function1 to a LiveData Observer, forwarding each changed value to the function. equals
 * and hashCode rest on the wrapped function, so two wrappers around the same function compare
 * equal. This lets an observer be matched by its function alone.
 */
package app.audio.select;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverWrapper(AudioListUpdater audioListUpdater) {
        this.function = audioListUpdater;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean areEqual;
        // Only another Observer that also exposes a function delegate can be equal.
        if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
            areEqual = Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        } else {
            areEqual = false;
        }
        return areEqual;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
