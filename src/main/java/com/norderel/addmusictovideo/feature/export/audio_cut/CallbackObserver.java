/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, so that each value passed to
 * onChanged goes straight to the wrapped callback. Equality and the hash code follow the callback,
 * so two instances built around the same function count as equal.
 */
package com.norderel.addmusictovideo.feature.export.audio_cut;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackObserver implements Observer, FunctionAdapter {
    public final Function1 callback;

    public CallbackObserver(Function1 callback) {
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
    
    /**
     * Matches any other Observer that is also a FunctionAdapter, whatever its class, when its
     * delegate equals this callback; hashCode below uses the same callback to stay consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            result = Intrinsics.areEqual(callback, ((FunctionAdapter) obj).getFunctionDelegate());
        } else {
            result = false;
        }
        return result;
    }
    
    @Override
    public final int hashCode() {
        return callback.hashCode();
    }
}
