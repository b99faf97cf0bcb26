/*
 * Stores one heartbeat. Under the controller's lock it adds the current user agent to storage,
 * stamped with the current time in milliseconds. It runs on the controller's executor and returns
 * null.
 */
package heartbeat;

import java.util.concurrent.Callable;

public final class RecordHeartBeatTask
    implements Callable {

    public final HeartBeatController controller;

    public RecordHeartBeatTask(HeartBeatController controller1) {
        controller = controller1;
    }

    @Override
    public final Object call() {
        HeartBeatController heartbeatcontroller = controller;
        synchronized (heartbeatcontroller) {
            HeartBeatStorage heartbeatrecord = heartbeatcontroller.storage.get();
            long l = System.currentTimeMillis();
            heartbeatrecord.addHeartBeat(heartbeatcontroller.infoProvider.get().getUserAgent(), l);
            return null;
        }
    }
}
