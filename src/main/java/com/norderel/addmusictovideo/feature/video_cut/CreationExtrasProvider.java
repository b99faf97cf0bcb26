/*
 * When invoked, supplies the activity's default CreationExtras. ViewModelLazy in CutVideoActivity
 * calls it only when the CutViewModel is first created. If the activity returns null, the not-null
 * check throws a NullPointerException naming the expression.
 */
package com.norderel.addmusictovideo.feature.video_cut;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.activity.ComponentActivity;

public final class CreationExtrasProvider extends Lambda implements Function0 {
	public final ComponentActivity activity;

	public CreationExtrasProvider(ComponentActivity componentActivity) {
		super(0);
		this.activity = componentActivity;
	}

	@Override
	public final Object invoke() {
		CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
		Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
		return defaultViewModelCreationExtras;
	}
}
