/*
 * Shared function object that builds a new Handler on the main looper at each call; wrapping it in
 * a lazy gives each holder one handler.
 */
package app.sticker2;

import android.os.Handler;
import android.os.Looper;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class MainHandlerProvider extends Lambda implements Function0 {
    public static final MainHandlerProvider INSTANCE;

    @Override
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }

    static {
        INSTANCE = new MainHandlerProvider();
    }

    public MainHandlerProvider() {
        super(0);
    }
}
