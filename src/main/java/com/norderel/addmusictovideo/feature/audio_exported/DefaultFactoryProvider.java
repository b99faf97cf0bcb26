/*
 * Returns the activity's default view-model factory each time it is invoked, so the lazy
 * view-model delegate looks the factory up only when it first builds the view model.
 */
package com.norderel.addmusictovideo.feature.audio_exported;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
