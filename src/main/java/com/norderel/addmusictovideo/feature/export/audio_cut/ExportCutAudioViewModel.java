/*
 * Holds the state of one audio cut export and merges progress from a trim task and a fade task
 * into one 0-to-maxProgress value that the activity displays. The result is published as either an
 * Audio or a File, and getOutputFile picks whichever exists. Failures are logged together with the
 * last FFmpeg command.
 */
package com.norderel.addmusictovideo.feature.export.audio_cut;

import analytics.EventLogger;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norderel.addmusictovideo.App;

import app.albetia.export.SetFinalResultContinuation;

import androidx.lifecycle.ViewModelKt;

import kotlin.math.MathKt;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

import event.MutableEvent;

import app.media.model.Audio;
import app.media.model.CutAudioInfo;

import app.localaudio.LocalAudioProvider;

import app.ffmpeg.AudioFadeTask;
import app.ffmpeg.AudioTrimTask;
import app.ffmpeg.FfmpegTask;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ExportCutAudioViewModel extends AndroidViewModel {
    public final LocalAudioProvider repository;
    /**
     * Progress from this task is scaled to 0..maxProgress with no offset.
     */
    public final AudioTrimTask progressProvider;
    /**
     * Progress from this task is scaled the same way and then shifted by offset.
     */
    public final AudioFadeTask exportProgressProvider;
    public CutAudioInfo cutAudioInfo;
    public int speed = 1;
    /**
     * Only its lastCommand is used here, as context for failure events.
     */
    public FfmpegTask currentTrack;
    public final MediatorLiveData<Integer> progressLiveData = new MediatorLiveData<>();
    /**
     * Read by the activity to decide whether back asks before discarding the export.
     */
    public boolean exportInProgress;
    public int mode;
    public final MutableEvent<Audio> exportedAudioLiveData = new MutableEvent<>();
    public final MutableEvent<File> exportedFileLiveData = new MutableEvent<>();
    
    /**
     * offset and maxProgress split the bar between the tasks; with maxProgress 50 and offset 50,
     * each task fills half.
     */
    public int offset;
    public int maxProgress = 100;

    public ExportCutAudioViewModel(LocalAudioProvider repository, AudioTrimTask progressProvider, AudioFadeTask exportProgressProvider) {
        super(App.Companion.getApp());
        this.repository = repository;
        this.progressProvider = progressProvider;
        this.exportProgressProvider = exportProgressProvider;
        
        progressLiveData.addSource(progressProvider.progress, new SourceCallbackObserver(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Integer progress = (Integer) obj;
                // Example: maxProgress 50 and raw 40 give round(0.4 * 50) = 20.
                progressLiveData.setValue(MathKt.roundToInt((progress.intValue() / 100f) * maxProgress));
                return Unit.INSTANCE;
            }
        }));
        progressLiveData.addSource(exportProgressProvider.progress, new SourceCallbackObserver(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Integer progress = (Integer) obj;
                // Rounding happens after the offset is added: maxProgress 50, offset 50 and raw 40
                // give round(20 + 50) = 70.
                progressLiveData.setValue(MathKt.roundToInt((progress.intValue() / 100f) * maxProgress + offset));
                return Unit.INSTANCE;
            }
        }));
    }
    
    /**
     * Prefers the Audio result's url. Falls back to the File result, and returns null when neither
     * is set.
     */
    public final File getOutputFile() {
        Audio audio = exportedAudioLiveData.getValue();
        return audio != null ? new File(audio.url) : exportedFileLiveData.getValue();
    }
    
    /**
     * Runs the final-result step in viewModelScope with no extra context; the returned Job lets
     * the caller wait for it or cancel it.
     */
    public final Job startExport(String start, Audio audio) {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetFinalResultContinuation(start, this, audio, null));
    }
    
    public final void trackEvent(String event) {
        FirebaseAnalytics firebaseAnalytics = EventLogger.firebaseAnalytics;
        FfmpegTask ffmpegTask = currentTrack;
        String command;
        // With no task, or a task without a command, the event is logged with an empty command
        // string.
        if (ffmpegTask == null || (command = ffmpegTask.lastCommand) == null) {
            command = "";
        }
        EventLogger.cutAudioFailed(event, command, false);
    }
}
