/*
 * Wraps the Function1 as a LiveData Observer by forwarding each onChanged value to it. equals and
 * hashCode use the wrapped function, so two adapters around the same function count as the same
 * observer, for example when passed to removeObserver.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.effect;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverAdapter(SelectedStateObserver observer) {
        this.function = observer;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            // Only another Observer that is also a FunctionAdapter can be equal, and only when
            // both wrap equal functions.
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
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
