/*
 * Adapts an ArtistsLoadedHandler to a LiveData Observer. onChanged forwards each value to the
 * handler, and equality and hashing follow the wrapped function, so two wrappers around the same
 * handler compare equal.
 */
package app.solnelor;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ArtistsObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;


    public ArtistsObserverWrapper(ArtistsLoadedHandler function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equals;
        // Any object that is both an Observer and a FunctionAdapter can match, whatever its class.
        if (other instanceof Observer && other instanceof FunctionAdapter) {

            equals = Intrinsics.areEqual(this.function, (Function1) ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            equals = false;
        }
        return equals;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object arg0) {
        this.function.invoke(arg0);
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
