/*
 * Supplies the activity's default ViewModelProvider.Factory on demand. ViewModelLazy in
 * CutVideoActivity calls it when the CutViewModel is first requested, and the factory then builds
 * it. A null factory fails at once with a NullPointerException from the not-null check.
 */
package com.norderel.addmusictovideo.feature.video_cut;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
	public final ComponentActivity activity;

	public ViewModelFactoryProvider(ComponentActivity componentActivity) {
		super(0);
		this.activity = componentActivity;
	}

	@Override
	public final Object invoke() {
		ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
		Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
		return defaultViewModelProviderFactory;
	}
}
