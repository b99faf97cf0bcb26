// Stand-in for Firebase Analytics: nothing is sent anywhere; each event is appended as one line
// (time, name, parameters) to files/firebase/analytics.log and written to the Android log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final File log;

    private FirebaseAnalytics(File log) {
        this.log = log;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(new File(FirebaseApp.initializeApp(context).getLocalFolder(), "analytics.log"));
        }
        return instance;
    }

    /**
     * Writes on the calling thread and checks no event or parameter names, while Firebase
     * Analytics queues events in the background and drops invalid names.
     */
    public void logEvent(String name, Bundle params) {
        StringBuilder line = new StringBuilder().append(System.currentTimeMillis()).append('\t').append(name);
        if (params != null) {
            for (String key : params.keySet()) {
                line.append('\t').append(key).append('=').append(params.get(key));
            }
        }
        Log.i("FirebaseAnalytics", line.toString());
        synchronized (this) {
            try (FileWriter out = new FileWriter(log, true)) {
                out.write(line.append('\n').toString());
            } catch (IOException e) {
                Log.w("FirebaseAnalytics", "could not record event " + name, e);
            }
        }
    }
}
