package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds kotlinx.coroutines' IO dispatcher under the field names the callers use.
 */
public final class DispatchersIO {
    public static final CoroutineDispatcher IO = Dispatchers.getIO();
    public static final CoroutineDispatcher io = IO;
    public static final CoroutineDispatcher b = IO;
    public static final CoroutineDispatcher dispatcher = IO;
    public static final CoroutineDispatcher scheduler = IO;

    private DispatchersIO() {
    }
}
