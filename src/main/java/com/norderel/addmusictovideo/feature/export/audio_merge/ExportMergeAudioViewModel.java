/*
 * Holds the state of one merge-audio export: the source audios, the exporter task, a running flag,
 * and two result events carrying either an Audio or a File. The activity's merge coroutine
 * receives this object. handleExportResult ends an export, getOutputFile reads whichever result is
 * set, and onCleared cancels FFmpeg if the flag is still up.
 */
package com.norderel.addmusictovideo.feature.export.audio_merge;

import androidx.lifecycle.AndroidViewModel;

import com.norderel.addmusictovideo.App;

import analytics.EventLogger;
import app.ffmpeg.GifTask;
import app.localaudio.LocalAudioProvider;
import app.media.model.Audio;
import event.MutableEvent;

import java.io.File;
import java.util.ArrayList;
import com.arthenica.mobileffmpeg.FFmpeg;

public final class ExportMergeAudioViewModel extends AndroidViewModel {
    public final MutableEvent<Audio> audioLiveData;
    public ArrayList<Audio> audios;
    public final MutableEvent<File> fileLiveData;
    public final GifTask exporter;
    public boolean exporting;
    public final LocalAudioProvider repository;

    public ExportMergeAudioViewModel(LocalAudioProvider repository, GifTask exporter) {
        super(App.Instance.getApp());
        this.repository = repository;
        this.exporter = exporter;
        this.audioLiveData = new MutableEvent<>();
        this.fileLiveData = new MutableEvent<>();
    }

    // Bits of the mask mark which arguments take their default values.
    public static void logExport(ExportMergeAudioViewModel exportMergeAudioViewModel, String event, GifTask gifTask, Audio audio, int mask) {
        // The message stays empty unless a task with a non-null lastCommand is kept. For mask 6
        // (2|4), gifTask and audio are both dropped, so the log reports a failure with an empty
        // message and null is posted.
        String message = "";
        if ((mask & 1) != 0) {
            event = "";
        }
        if ((mask & 2) != 0) {
            gifTask = null;
        }
        if ((mask & 4) != 0) {
            audio = null;
        }
        if (gifTask != null) {
            String taskMessage = gifTask.lastCommand;
            if (taskMessage != null) {
                message = taskMessage;
            }
        }
        EventLogger.mergeAudioFailed(event, message, audio == null);
        exportMergeAudioViewModel.exporting = false;
        // The posted value reaches ExportResultObserver, where null opens the error dialog.
        exportMergeAudioViewModel.audioLiveData.postValue(audio);
    }

    @Override
    public final void onCleared() {
        // If the view model is cleared mid-export, this runs FFmpeg.cancel() and drops the flag.
        if (this.exporting) {
            FFmpeg.cancel();
            this.exporting = false;
        }
    }

    public final File outputFile() {
        return getOutputFile();
    }

    public final GifTask getFfmpegTask() {
        return this.exporter;
    }

    public final MutableEvent<File> getExportResult() {
        return this.fileLiveData;
    }

    /**
     * Ends an export: logs it under event with the task's command, clears exporting and posts the
     * audio, null on failure.
     */
    public final void handleExportResult(String event, GifTask task, Audio audio) {
        logExport(this, event, task, audio, 0);
    }

    public final void handleExportResult(String event, GifTask task) {
        // This is the failure form: it always posts a null audio.
        handleExportResult(event, task, null);
    }

    public final File getOutputFile() {
        Audio audio = this.audioLiveData.getValue();
        // The Audio url is preferred, with the File result as fallback; the method returns null
        // when neither is set.
        return audio != null ? new File(audio.url) : this.fileLiveData.getValue();
    }
}
