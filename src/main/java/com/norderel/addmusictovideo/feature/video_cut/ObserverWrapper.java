/*
 * Adapts a Kotlin Function1 to a lifecycle Observer by forwarding every onChanged value to it.
 */
package com.norderel.addmusictovideo.feature.video_cut;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class ObserverWrapper implements Observer, FunctionAdapter {
	public final Function1 function;

	public ObserverWrapper(ActivatedSetter activatedSetter) {
		this.function = activatedSetter;
	}

	@Override
	public final Function1 getFunctionDelegate() {
		return this.function;
	}

	@Override
	public final void onChanged(Object obj) {
		this.function.invoke(obj);
	}

	/**
	 * Equality and hash follow the wrapped function, so two wrappers around the same function
	 * count as one observer. An object that is not both an Observer and a FunctionAdapter is never
	 * equal.
	 */
	@Override
	public final boolean equals(Object obj) {
		if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
			return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return this.function.hashCode();
	}
}
