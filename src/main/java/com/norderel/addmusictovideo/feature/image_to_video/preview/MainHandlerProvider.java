package com.norderel.addmusictovideo.feature.image_to_video.preview;

import ah.j_2;

import android.os.Handler;
import android.os.Looper;

import zg.a_2;

/** Supplies a handler bound to the main looper. */
public final class MainHandlerProvider extends j_2 implements a_2 {
    public static final MainHandlerProvider INSTANCE = new MainHandlerProvider();

    public MainHandlerProvider() {
        super(0);
    }

    /**
     * Each call builds a new Handler on the main looper.
     */
    @Override
    public final Object c() {
        return new Handler(Looper.getMainLooper());
    }
}
