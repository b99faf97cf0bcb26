package convertdialog;

import ah.f_2;
import ah.i_2;

import androidx.lifecycle.d0;

import zg.l_2;

/**
 * Adapts a one-argument function to the observer interface. Equality and hash follow the wrapped
 * function, so two observers around the same function compare equal.
 */
public final class FunctionObserver implements d0, f_2 {

    public final l_2 function;

    public FunctionObserver(l_2 function) {
        this.function = function;
    }

    @Override
    public final l_2 a() {
        return function;
    }

    @Override
    public final void b(Object obj) {
        function.b(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean areEqual;
        // Both interfaces are required, because the other side's function is read through f_2.
        if (!(obj instanceof d0) || !(obj instanceof f_2)) {
            return false;
        }
        f_2 other = (f_2) obj;
        l_2 otherFunction = other.a();

        areEqual = i_2.a(function, otherFunction);
        return areEqual;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
