/*
 * A stateless Function0 that builds a new Handler on the main looper at each invoke, so anything
 * posted to it runs on the UI thread whichever thread calls it.
 */
package app.sticker;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the main-thread handler that the progress loop posts to.
 */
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
