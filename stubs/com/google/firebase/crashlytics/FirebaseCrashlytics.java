// Stand-in for Firebase Crashlytics: nothing is sent anywhere; log lines, custom keys and
// recorded exceptions (with their stack traces) are appended to files/firebase/crashlytics.log.
package com.google.firebase.crashlytics;

import android.util.Log;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;
    private final File log;

    private FirebaseCrashlytics(File log) {
        this.log = log;
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics(new File(FirebaseApp.getInstance().getLocalFolder(), "crashlytics.log"));
        }
        return instance;
    }

    public void log(String message) {
        write("log\t" + message, null);
    }

    /**
     * Keeps every key at full length; Crashlytics keeps at most 64 keys and truncates long values.
     */
    public void setCustomKey(String key, String value) {
        write("key\t" + key + "=" + value, null);
    }

    public void setCustomKey(String key, boolean value) {
        setCustomKey(key, Boolean.toString(value));
    }

    public void setCustomKey(String key, int value) {
        setCustomKey(key, Integer.toString(value));
    }

    public void setCustomKey(String key, long value) {
        setCustomKey(key, Long.toString(value));
    }

    /**
     * A null throwable is still written, as "exception" followed by "null"; Crashlytics ignores a
     * null with a warning.
     */
    public void recordException(Throwable throwable) {
        write("exception\t" + throwable, throwable);
    }

    private synchronized void write(String line, Throwable throwable) {
        Log.i("FirebaseCrashlytics", line);
        try (PrintWriter out = new PrintWriter(new FileWriter(log, true))) {
            out.println(System.currentTimeMillis() + "\t" + line);
            if (throwable != null) {
                throwable.printStackTrace(out);
            }
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "could not record " + line, e);
        }
    }
}
