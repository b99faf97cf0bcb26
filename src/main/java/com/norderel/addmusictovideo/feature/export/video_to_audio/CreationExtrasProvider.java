/*
 * Supplies an activity's default view-model creation extras when invoked, as the zero-argument
 * function ViewModelLazy calls when it first builds the view model.
 */
package com.norderel.addmusictovideo.feature.export.video_to_audio;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
