/*
 * Supplies the activity's default view-model creation extras to the ViewModelLazy in
 * ExportMergeAudioActivity. The activity is stored at construction and is only queried when invoke
 * runs.
 */
package com.norderel.addmusictovideo.feature.export.audio_merge;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        CreationExtras extras = this.activity.getDefaultViewModelCreationExtras();
        // A null result stops here with a NullPointerException that names the expression.
        Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        return extras;
    }
}
