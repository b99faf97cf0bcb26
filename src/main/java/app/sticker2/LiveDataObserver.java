/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, so StickerFragment can pass its
 * lambda classes to LiveData.observe. Equality and hash code follow the wrapped function, not the
 * wrapper instance, so two wrappers of the same function compare equal.
 */
package app.sticker2;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each new value goes straight to the function, and its return value is dropped.
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean areEqual;
        // Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, not
        // only another LiveDataObserver.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            areEqual = Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        } else {
            areEqual = false;
        }
        return areEqual;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
