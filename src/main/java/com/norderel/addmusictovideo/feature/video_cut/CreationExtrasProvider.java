package com.norderel.addmusictovideo.feature.video_cut;

import functions.Function0;
import kotlinsupport.Intrinsics;
import kotlinsupport.LambdaBase;
import viewmodelextras.CreationExtras;

import androidx.activity.ComponentActivity;

/**
 * Supplies the activity's default creation extras on demand.
 */
public final class CreationExtrasProvider extends LambdaBase implements Function0 {
	public final ComponentActivity activity;

	public CreationExtrasProvider(ComponentActivity componentActivity) {
		super(0);
		this.activity = componentActivity;
	}

	@Override
	public final Object invoke() {
		CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
		Intrinsics.checkExpressionNotNull(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
		return defaultViewModelCreationExtras;
	}
}
