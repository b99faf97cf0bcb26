/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, passes each changed value straight
 * to it, and treats two wrappers as equal when they wrap equal functions.
 */
package com.norderel.addmusictovideo.feature.image_to_video.export;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserver(Function1 function1) {
        function=function1;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object obj) {

        function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if ((obj instanceof Observer)&& (obj instanceof FunctionAdapter))
        {
            // Any Observer that is also a FunctionAdapter is compared by its delegate function,
            // whatever its class.
            z = Intrinsics.areEqual(function,(Function1) ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Hashes the function so that hashCode agrees with equals.
        return function.hashCode();
    }
}
