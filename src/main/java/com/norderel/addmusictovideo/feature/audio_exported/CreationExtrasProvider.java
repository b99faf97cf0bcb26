/*
 * Returns the activity's default view-model creation extras each time it is invoked, so the lazy
 * view-model delegate can read them when it first builds the view model.
 */
package com.norderel.addmusictovideo.feature.audio_exported;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity activity) {
        // Arity 0 marks this as a function taking no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
