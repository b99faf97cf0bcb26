/*
 * A zero-argument Kotlin function object tied to one activity. Each time it is invoked, it reads
 * the creation extras from that activity and returns them.
 */
package com.norderel.addmusictovideo.feature.export.audio_cut;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default creation extras, including its intent arguments, when
 * ViewModelLazy first builds the ViewModel.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity activity) {
        // The arity passed to Lambda is zero, matching Function0.
        super(0);
        this.activity = activity;
    }
    
    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        // If the activity returns null, this throws a NullPointerException naming the expression,
        // so callers never receive null.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
