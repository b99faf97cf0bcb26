/*
 * Adapts a Kotlin Function1 to a LiveData Observer, so PelroLinActivity can observe selectedFormat
 * with an AudioSelectedHandler; each change is passed unchanged to the handler.
 */
package com.norderel.addmusictovideo.feature.video_to_audio;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 handler;

    public ObserverWrapper(AudioSelectedHandler audioSelectedHandler) {
        this.handler = audioSelectedHandler;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.handler;
    }

    @Override
    public final void onChanged(Object obj) {
        this.handler.invoke(obj);
    }

    /**
     * Two wrappers are equal when they wrap equal handlers, and hashCode follows the handler so
     * the two stay consistent; an object that is only an Observer or only a FunctionAdapter is
     * never equal.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            equal = Intrinsics.areEqual(this.handler, (Function1) ((FunctionAdapter) obj).getFunctionDelegate());
        } else {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return this.handler.hashCode();
    }
}
