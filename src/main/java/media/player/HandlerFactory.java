/*
 * Creates a Handler on the looper of whichever thread invokes it. Intrinsics.checkNotNull throws
 * NullPointerException when that thread has no Looper.
 */
package media.player;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class HandlerFactory extends Lambda<Handler> implements Function0<Handler> {
    public static final HandlerFactory INSTANCE = new HandlerFactory();

    public HandlerFactory() {
        super(0);
    }

    @Override
    public final Handler invoke() {
        Looper looper = Looper.myLooper();
        Intrinsics.checkNotNull(looper);
        return new Handler(looper);
    }
}
