/*
 * Adapts a Kotlin Function1 to a LiveData Observer, forwarding each changed value to the function,
 * and compares by that function so two adapters around the same callback are equal.
 */
package app.volumeedit;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class FunctionObserver implements Observer, FunctionAdapter {

    /**
     * Must be non-null: onChanged and hashCode call it directly.
     */
    public final Function1 callback;

    public FunctionObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return callback;
    }

    @Override
    public final void onChanged(Object obj) {
        callback.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another Observer that is also a FunctionAdapter and whose callback passes
        // Intrinsics.areEqual against this one.
        boolean result = obj instanceof Observer && obj instanceof FunctionAdapter;
        if (result) {
            result = Intrinsics.areEqual(callback, (Function1) ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Hashes the callback only, matching equals, which compares callbacks only.
        return callback.hashCode();
    }
}
