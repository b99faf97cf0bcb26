/*
 * Gives every thread it creates the fixed name heartbeat-information-executor.
 */
package heartbeat;

import java.util.concurrent.ThreadFactory;

public final class HeartBeatThreadFactory
    implements ThreadFactory {

    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "heartbeat-information-executor");
    }
}
