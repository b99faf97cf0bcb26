package heartbeat;

import tasks.AsyncResult;

public interface HeartBeatProvider {

    /**
     * Yields all stored heartbeats as one encoded string once the asynchronous work completes.
     */
    public abstract AsyncResult fetchHeartBeatInfo();
}
