/*
 * Hands back the activity's ViewModelStore when invoked. ViewModelLazy calls this function to find
 * where the view model is kept, so it outlives configuration changes of that activity.
 */
package com.norderel.addmusictovideo.feature.export.video_to_audio;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getViewModelStore();
    }
}
