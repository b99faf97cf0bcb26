package media.player;

import ah.j_2;

import android.os.Handler;
import android.os.Looper;

import zg.Function0;

public final class MainHandlerFactory extends j_2 implements Function0<Handler> {
    public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

    public MainHandlerFactory() {
        super(0);
    }

    /**
     * Always uses the main looper, so posted work runs on the main thread, whichever thread
     * creates it.
     */
    @Override
    public final Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
