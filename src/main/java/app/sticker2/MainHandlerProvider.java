package app.sticker2;

import android.os.Handler;
import android.os.Looper;

/**
 * Each call creates a new Handler on the main looper; one instance is shared.
 */
public final class MainHandlerProvider extends ah.j_2 implements zg.a_2 {
    public static final MainHandlerProvider INSTANCE;

    @Override
    public final Object c() {
        return new Handler(Looper.getMainLooper());
    }

    static {
        INSTANCE = new MainHandlerProvider();
    }

    public MainHandlerProvider() {
        super(0);
    }
}
