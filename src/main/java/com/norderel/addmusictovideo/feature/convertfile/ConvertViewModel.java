/*
 * Holds the Audio passed in under the saved-state key "audio" and reports the outcome of a
 * conversion. logConvertEvent logs the step name and the task's last command, files a crash report
 * when no audio came out, then posts the result to convertedAudio.
 */
package com.norderel.addmusictovideo.feature.convertfile;

import analytics.EventLogger;

import androidx.lifecycle.SavedStateHandle;

import app.ffmpeg.VideoCopyTask;

import app.localaudio.LocalAudioProvider;

import app.media.model.Audio;

import app.player.VisibilityViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;

import event.MutableEvent;

import java.util.Objects;


import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class ConvertViewModel extends VisibilityViewModel {
    
    public final Audio audio;
    public final MutableEvent<Audio> convertedAudio;
    public final VideoCopyTask convertInfo;
    
    public ConvertViewModel(SavedStateHandle savedStateHandle, LocalAudioProvider localMusicRepository) {
        Object obj = savedStateHandle.get("audio");
        // Throws NullPointerException when the "audio" entry is absent, so the model cannot be
        // built without it.
        Objects.requireNonNull(obj);
        audio = (Audio) obj;
        convertedAudio = new MutableEvent();
        convertInfo = new VideoCopyTask();
    }
    
    public static void logConvertEvent(ConvertViewModel model, String s, VideoCopyTask task, Audio audio, int flags) {
        String lastCommand = "";
        // Each set bit in flags replaces an argument with its default: 1 clears s, 2 drops task, 4
        // drops audio. For example, flags 6 logs an empty command and takes the failure path.
        if ((flags & 1 )!= 0) {
            s = "";
        }
        if ((flags & 2) != 0) {
            task = null;
        }
        if ((flags & 4) != 0) {
            audio = null;
        }
        FirebaseAnalytics firebaseAnalytics = EventLogger.firebaseAnalytics;
        if (task != null) {
            String str = task.lastCommand;
            if (str != null) {
                lastCommand = str;
            }
        }
        boolean failed = audio == null;
        FirebaseCrashlytics crashlytics = EventLogger.crashlytics;
        crashlytics.setCustomKey(s, lastCommand);
        EventLogger.recordEvent(s);
        // A null audio counts as a failure; the last_action key is set before recordException so
        // the report carries the event log.
        if (failed) {
            crashlytics.setCustomKey("last_action", EventLogger.getEventLog());
            EventLogger.sendFfmpegLog();
            crashlytics.recordException(new Exception("convert file"));
        }
        // Posted even when null, so observers must handle a missing result.
        model.convertedAudio.postValue(audio);
    }
}
