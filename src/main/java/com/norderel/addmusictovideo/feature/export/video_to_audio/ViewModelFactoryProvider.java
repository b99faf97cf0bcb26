/*
 * Returns the activity's default view-model factory when invoked, as the zero-argument function
 * ViewModelLazy calls when the view model is first requested.
 */
package com.norderel.addmusictovideo.feature.export.video_to_audio;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
