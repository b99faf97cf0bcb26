/*
 * Lets a Kotlin one-argument function act as a LiveData observer by passing each new value to it.
 * Equality and hash code follow the wrapped function, so two adapters around the same function
 * count as one observer, for example when it is removed.
 */
package app.sticker2;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.functions.Function1;

public final class LiveDataObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserverAdapter(Function1 function) {
        super();
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object p1) {
        this.function.invoke(p1);
    }

    @Override
    public final boolean equals(Object other) {
        boolean flag;
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            flag = Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
