/*
 * Adapts a Kotlin Function1 to a LiveData Observer, passing each change to the function. Equality
 * and hash come from the wrapped function, so two wrappers around the same function count as the
 * same observer.
 */
package com.norderel.addmusictovideo.feature.export.audio_cut;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SourceCallbackObserver implements Observer, FunctionAdapter {
    public final Function1 callback;

    public SourceCallbackObserver(Function1 callback) {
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
        boolean result;
        // Equal to any Observer that is also a FunctionAdapter with an equal delegate, not only to
        // instances of this class.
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
