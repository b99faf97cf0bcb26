/*
 * Supplies the encoded heartbeat payload as an asynchronous string result.
 */
package heartbeat;

import com.google.android.gms.tasks.Task;

public interface HeartBeatProvider {

    public abstract Task<String> fetchHeartBeatInfo();
}
