/*
 * Wraps a Kotlin Function1 as a LiveData Observer that forwards every emitted value. equals and
 * hashCode follow the wrapped function, which lets lookups by equality match wrappers built around
 * the same function.
 */
package com.norderel.addmusictovideo.feature.export.video_to_audio;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SourceObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public SourceObserverWrapper(Function1 function1) {
        this.function = function1;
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
        boolean result;
        // Compares delegates across any Observer that also implements FunctionAdapter, so wrappers
        // of different classes can still be equal.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            result = Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
