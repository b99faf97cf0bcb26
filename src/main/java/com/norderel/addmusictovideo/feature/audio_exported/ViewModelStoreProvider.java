/*
 * Returns the activity's view-model store each time it is invoked, so the lazy view model fetches
 * the store only on first use rather than at activity construction.
 */
package com.norderel.addmusictovideo.feature.audio_exported;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getViewModelStore();
    }
}
