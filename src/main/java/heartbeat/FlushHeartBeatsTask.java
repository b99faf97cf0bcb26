/*
 * Builds the heartbeat payload. Under the controller's lock it reads every stored heartbeat and
 * calls cleanUp on the storage. It then writes the JSON object
 * {"heartbeats":[{"agent","dates"}...],"version":"2"}, gzips it, base64-encodes it and returns it
 * as a string. HeartBeatController.fetchHeartBeatInfo runs it on the controller's executor.
 * RecordHeartBeatTask locks the same controller, so a record and a flush never interleave.
 */
package heartbeat;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FlushHeartBeatsTask
    implements Callable {

    public final HeartBeatController controller;

    public FlushHeartBeatsTask(HeartBeatController controller1) {
        controller = controller1;
    }

    @Override
    public final Object call()
        throws IOException, JSONException {
        HeartBeatController heartbeatcontroller = controller;
        // Heartbeats are read into list before cleanUp is called on the storage.
        synchronized (heartbeatcontroller) {
            HeartBeatStorage storage = heartbeatcontroller.storage.get();
            ArrayList list = storage.getHeartBeats();
            storage.cleanUp();
            JSONArray array = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                HeartBeatInfo info = (HeartBeatInfo) list.get(i);
                JSONObject object = new JSONObject();
                object.put("agent", info.getUserAgent());
                // Each entry pairs one user agent with the JSON array of its used dates.
                object.put("dates", new JSONArray(info.getUsedDates()));
                array.put(object);
            }
            JSONObject object = new JSONObject();
            object.put("heartbeats", array);
            object.put("version", "2");
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Gzipped JSON, encoded as URL-safe base64 without padding or line wraps (flags 11)
            try (Base64OutputStream base64Stream = new Base64OutputStream(stream, 11)) {
                // Gzip writes into base64, which writes into the byte stream. Closing in reverse
                // order writes the gzip trailer and then the last base64 bytes, so the stream is
                // read only after both resources have closed.
                try (OutputStream gzipStream = new GZIPOutputStream(base64Stream)) {
                    gzipStream.write(object.toString().getBytes("UTF-8"));
                }
            }
            // Base64 output is plain ASCII, so decoding it as UTF-8 is exact.
            return stream.toString("UTF-8");
        }
    }
}
