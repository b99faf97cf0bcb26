/*
 * Adapts a Kotlin Function1 to a LiveData Observer: onChanged passes each value straight to the
 * function. equals and hashCode both delegate to the wrapped function, so two adapters around the
 * same callback compare equal.
 */
package app.creation;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(AudioListCallback audioListCallback) {
        this.function = audioListCallback;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    /**
     * Equal to any object that is both an Observer and a FunctionAdapter and whose delegate equals
     * this function.
     */
    @Override
    public final boolean equals(Object other) {
        boolean equals = false;
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            equals = Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
