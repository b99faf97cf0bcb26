/*
 * Keeps a ten-slot history of recent event names and sends failure details to Firebase Crashlytics
 * as custom keys. Each failure method stores its detail under the event name and adds the event to
 * the history. When report is true, it also writes the joined history to "last_action" and the
 * per-message ffmpeg text to "ffmpeg_last_log", then records an exception whose message names the
 * operation. logStep writes numbered keys so that repeated keys do not overwrite each other. All
 * state is static and shared, and is set up when the class is first loaded.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norderel.addmusictovideo.App;

import java.util.HashMap;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class EventLogger {
    /**
     * Fetched in the static block using App.Instance's context; the null check there throws during
     * class loading if getInstance returns null.
     */
    public static final FirebaseAnalytics firebaseAnalytics;
    public static final FirebaseCrashlytics crashlytics;
    /**
     * Holds the oldest event first; every slot starts as "", so unused slots read as empty
     * strings.
     */
    public static final String[] recentEvents;

    static {
        App app = App.app;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(App.Instance.getAppContext());
        Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(App.appContext())");
        firebaseAnalytics = analytics;
        crashlytics = FirebaseCrashlytics.getInstance();
        String[] events = new String[10];
        for (int i = 0; i < 10; i++) {
            events[i] = "";
        }
        recentEvents = events;
    }

    // Shifts the recent events one slot forward and stores the new event in the last slot.
    public static final void recordEvent(String event) {
        // Example: with slots a through j, recordEvent("k") leaves b through j followed by k,
        // dropping a. Walking left to right lets each slot copy its right neighbour before that
        // neighbour is overwritten.
        String[] events = recentEvents;
        int length = events.length;
        int i = 0;
        int index = 0;
        while (index < length) {
            String current = events[index];
            int next = i + 1;
            if (i < recentEvents.length - 1) {
                recentEvents[i] = recentEvents[i + 1];
            } else {
                recentEvents[recentEvents.length - 1] = event;
            }
            index++;
            i = next;
        }
        Timber.d(Intrinsics.stringPlus("log_event_list: ", getEventLog()));
    }

    /**
     * Joins the slots oldest first, each followed by a newline, then trims both ends. Example:
     * nine empty slots and "x" give nine newlines, then x and a newline, which trims to "x".
     */
    public static final String getEventLog() {
        StringBuilder sb = new StringBuilder();
        String[] events = recentEvents;
        int length = events.length;
        int i = 0;
        while (i < length) {
            String event = events[i];
            i++;
            sb.append(Intrinsics.stringPlus(event, "\n"));
        }
        String log = sb.toString();
        Intrinsics.checkNotNullExpressionValue(log, "event.toString()");
        return StringsKt.trim(log).toString();
    }

    /**
     * recordEvent runs before getEventLog so that "last_action" already includes this event. Both
     * keys are set before recordException so they are in place when the exception is recorded. The
     * detail is stored under a key equal to the event name, so a later call with the same event
     * replaces it.
     */
    public static final void quaveRioFailed(String exceptionEvent, String exceptionDetail, boolean report) {
        Intrinsics.checkNotNullParameter(exceptionEvent, "exceptionEvent");
        FirebaseCrashlytics crashReporter = crashlytics;
        crashReporter.setCustomKey(exceptionEvent, exceptionDetail);
        recordEvent(exceptionEvent);
        if (report) {
            crashReporter.setCustomKey("last_action", getEventLog());
            sendFfmpegLog();
            crashReporter.recordException(new Exception("image to video"));
        }
    }

    /**
     * Same steps as quaveRioFailed; only the exception message, "video to audio", differs.
     */
    public static final void pelroLinFailed(String exceptionEvent, String exceptionDetail, boolean report) {
        Intrinsics.checkNotNullParameter(exceptionEvent, "exceptionEvent");
        FirebaseCrashlytics crashReporter = crashlytics;
        crashReporter.setCustomKey(exceptionEvent, exceptionDetail);
        recordEvent(exceptionEvent);
        if (report) {
            crashReporter.setCustomKey("last_action", getEventLog());
            sendFfmpegLog();
            crashReporter.recordException(new Exception("video to audio"));
        }
    }

    /**
     * Same steps again, with the message "cut audio".
     */
    public static final void cutAudioFailed(String exceptionEvent, String exceptionDetail, boolean report) {
        Intrinsics.checkNotNullParameter(exceptionEvent, "exceptionEvent");
        FirebaseCrashlytics crashReporter = crashlytics;
        crashReporter.setCustomKey(exceptionEvent, exceptionDetail);
        recordEvent(exceptionEvent);
        if (report) {
            crashReporter.setCustomKey("last_action", getEventLog());
            sendFfmpegLog();
            crashReporter.recordException(new Exception("cut audio"));
        }
    }

    public static final void cutVideoFailed(String exceptionEvent, String exceptionDetail, boolean report) {
        Intrinsics.checkNotNullParameter(exceptionEvent, "exceptionEvent");
        // This is the only failure method that also checks the detail; a null detail throws before
        // any key or history change.
        Intrinsics.checkNotNullParameter(exceptionDetail, "exceptionDetail");
        FirebaseCrashlytics crashReporter = crashlytics;
        crashReporter.setCustomKey(exceptionEvent, exceptionDetail);
        recordEvent(exceptionEvent);
        if (report) {
            crashReporter.setCustomKey("last_action", getEventLog());
            sendFfmpegLog();
            crashReporter.recordException(new Exception("cut video"));
        }
    }

    /**
     * Same steps with "merge video"; mergeAudioFailed and addAudioToVideoFailed below differ only
     * in their message too.
     */
    public static final void mergeVideoFailed(String exceptionEvent, String exceptionDetail, boolean report) {
        Intrinsics.checkNotNullParameter(exceptionEvent, "exceptionEvent");
        FirebaseCrashlytics crashReporter = crashlytics;
        crashReporter.setCustomKey(exceptionEvent, exceptionDetail);
        recordEvent(exceptionEvent);
        if (report) {
            crashReporter.setCustomKey("last_action", getEventLog());
            sendFfmpegLog();
            crashReporter.recordException(new Exception("merge video"));
        }
    }

    public static final void mergeAudioFailed(String exceptionEvent, String exceptionDetail, boolean report) {
        Intrinsics.checkNotNullParameter(exceptionEvent, "exceptionEvent");
        FirebaseCrashlytics crashReporter = crashlytics;
        crashReporter.setCustomKey(exceptionEvent, exceptionDetail);
        recordEvent(exceptionEvent);
        if (report) {
            crashReporter.setCustomKey("last_action", getEventLog());
            sendFfmpegLog();
            crashReporter.recordException(new Exception("merge audio"));
        }
    }

    public static final void addAudioToVideoFailed(String exceptionEvent, String exceptionDetail, boolean report) {
        Intrinsics.checkNotNullParameter(exceptionEvent, "exceptionEvent");
        FirebaseCrashlytics crashReporter = crashlytics;
        crashReporter.setCustomKey(exceptionEvent, exceptionDetail);
        recordEvent(exceptionEvent);
        if (report) {
            crashReporter.setCustomKey("last_action", getEventLog());
            sendFfmpegLog();
            crashReporter.recordException(new Exception("add audio to video"));
        }
    }

    /**
     * Writes one line per entry, such as "message 0: text" then "message 1: text", each ending in
     * a newline; with no entries the key is set to "". Each call replaces the key's earlier value.
     */
    public static final void sendFfmpegLog() {
        App app = App.app;
        String log = "";
        int i = 0;
        for (String message : App.Instance.getApp().slots) {
            log = log + "message " + i + ": " + message + '\n';
            i++;
        }
        crashlytics.setCustomKey("ffmpeg_last_log", log);
    }

    // Stores the value under a numbered key such as "step_0\_key".
    public static final FirebaseCrashlytics logStep(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // The shared counter advances once per call, so logStep("open", "a") followed by
        // logStep("open", "b") writes "step_0\_open" and then "step_1\_open".
        int i = stepCounter;
        String stepKey = Intrinsics.stringPlus("step_" + i + '\\' + '_', key);
        FirebaseCrashlytics crashReporter = crashlytics;
        crashReporter.setCustomKey(stepKey, value);
        stepCounter++;
        // Keeps a copy of every key and value written here, under the same numbered key.
        stepValues.put(stepKey, value);
        return crashReporter;
    }

    /** The survey's name for logStep: the choices and the description it mails along. */
    public static final FirebaseCrashlytics logEvent(String key, String value) {
        // Delegates unchanged, so it shares logStep's counter and map.
        return logStep(key, value);
    }

    public static int stepCounter = 0;
    public static final HashMap<String, Object> stepValues = new HashMap<>();
}
