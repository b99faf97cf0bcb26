/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each change is passed straight to
 * the wrapped function, and its result is dropped.
 */
package com.norderel.addmusictovideo.feature.audio_cut;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public LambdaObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    /**
     * Two wrappers are equal when they wrap equal functions, so wrapping one function twice gives
     * observers that compare as the same; hashCode follows the wrapped function to stay consistent
     * with this.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean same;
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            same = Intrinsics.areEqual(this.function, (Function1) ((FunctionAdapter) obj).getFunctionDelegate());
        } else {
            same = false;
        }
        return same;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
