/*
 * Wraps a one-argument function as a LiveData Observer and passes each changed value straight to
 * it. equals and hashCode follow the wrapped function, so two adapters around the same function
 * compare equal and hash alike. An adapter is never equal to an object that is not both an
 * Observer and a FunctionAdapter.
 */
package app.duration;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserverAdapter implements Observer, FunctionAdapter {

    public LiveDataObserverAdapter(HeightObserverCallback function) {
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    public final Function1 function;
}
