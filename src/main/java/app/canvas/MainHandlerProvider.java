/*
 * A singleton factory passed to LazyKt.lazy that builds a Handler bound to the main looper, so
 * posted work runs on the UI thread. Each invoke returns a new Handler.
 */
package app.canvas;

import kotlin.jvm.internal.Lambda;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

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
