/*
 * Adapts a one-argument Kotlin function, here a ListChangeHandler, into a LiveData Observer. Each
 * onChanged value is passed straight to that function. Equality and hashing follow the wrapped
 * function, so two wrappers around the same function compare equal.
 */
package com.norderel.addmusictovideo.feature.audio_merge;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class CallbackObserver implements Observer, FunctionAdapter {

    public final Function1 function;

    public CallbackObserver(ListChangeHandler function) {
        this.function = function;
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
        // Matches any Observer that is also a FunctionAdapter and exposes an equal delegate,
        // whatever its concrete class.
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
