/*
 * Returns the activity's ViewModelStore for ViewModelLazy. The CutViewModel is therefore held in
 * that store, and the same instance, with its cut positions, survives configuration changes of the
 * activity.
 */
package com.norderel.addmusictovideo.feature.video_cut;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
	public final ComponentActivity activity;

	public ViewModelStoreProvider(ComponentActivity componentActivity) {
		super(0);
		this.activity = componentActivity;
	}

	@Override
	public final Object invoke() {
		ViewModelStore viewModelStore = this.activity.getViewModelStore();
		Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
		return viewModelStore;
	}
}
