/*
 * A no-argument Kotlin function object whose invoke builds a new Handler on the main looper at
 * each call; the view model wraps INSTANCE in a lazy, so only one is built there.
 */
package com.norderel.addmusictovideo.feature.image_to_video.preview;

import kotlin.jvm.internal.Lambda;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/** Supplies a handler bound to the main looper. */
public final class MainHandlerProvider extends Lambda implements Function0 {
    public static final MainHandlerProvider INSTANCE = new MainHandlerProvider();

    public MainHandlerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
