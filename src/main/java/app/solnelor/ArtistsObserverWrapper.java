package app.solnelor;

import androidx.lifecycle.Observer;

import ah.FunctionAdapter;
import ah.Intrinsics;
import zg.Function1;

/**
 * Observer that forwards every value to the wrapped ArtistsLoadedHandler.
 */
public final class ArtistsObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;


    public ArtistsObserverWrapper(ArtistsLoadedHandler function) {
        this.function = function;
    }

    /**
     * Equal when both wrap equal functions, so re-wrapping the same handler yields the same
     * observer.
     */
    @Override
    public final boolean equals(Object other) {
        boolean equals;
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            FunctionAdapter other2 = (FunctionAdapter) other;

            Function1 otherFn = other2.a();
            Function1 thisFn = this.function;
            equals = Intrinsics.a(thisFn, otherFn);
        } else {
            equals = false;
        }
        return equals;
    }

    @Override
    public final Function1 a() {
        return this.function;
    }

    @Override
    public final void b(Object arg0) {
        Function1 fn = this.function;
        fn.b(arg0);
    }

    /**
     * Hashes the function alone, matching equals.
     */
    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
