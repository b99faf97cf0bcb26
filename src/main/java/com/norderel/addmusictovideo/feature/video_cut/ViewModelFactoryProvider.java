package com.norderel.addmusictovideo.feature.video_cut;

import functions.Function0;
import kotlinsupport.Intrinsics;
import kotlinsupport.LambdaBase;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Supplies the activity's default view model factory on demand.
 */
public final class ViewModelFactoryProvider extends LambdaBase implements Function0 {
	public final ComponentActivity activity;

	public ViewModelFactoryProvider(ComponentActivity componentActivity) {
		super(0);
		this.activity = componentActivity;
	}

	@Override
	public final Object invoke() {
		ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
		Intrinsics.checkExpressionNotNull(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
		return defaultViewModelProviderFactory;
	}
}
