/*
 * Holds the state of one video-to-audio export and merges progress from two FFmpeg tasks into a
 * single percentage. The activity fills videoInfo, video, audioSettings and isTrimmed, then
 * ExportToAudioCoroutine runs on the IO dispatcher in this model's scope. Progress from the copy
 * and fade tasks flows through updateProgress into progressLive. The outcome lands in exportResult
 * or exportedFile, which getOutputFile reads back, and isExporting lets onCleared cancel a job
 * that is still running.
 */
package com.norderel.addmusictovideo.feature.export.video_to_audio;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelKt;

import analytics.EventLogger;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norderel.addmusictovideo.App;

import event.MutableEvent;

import app.export2.ExportToAudioCoroutine;
import app.ffmpeg.AudioFadeTask;
import app.ffmpeg.FfmpegTask;
import app.ffmpeg.VideoCopyTask;

import app.localaudio.LocalAudioProvider;

import app.media.MediaFileExtension;

import app.media.model.Audio;
import app.media.model.Video;
import app.media.model.PelroLinExportInfo;

import kotlin.math.MathKt;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;
import com.arthenica.mobileffmpeg.FFmpeg;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ExportPelroLinViewModel extends AndroidViewModel {
    public PelroLinExportInfo videoInfo;
    public Video video;
    public MediaFileExtension audioSettings;
    public boolean isTrimmed;
    /**
     * Percentage already covered by earlier steps; updateProgress adds it after scaling the
     * current task's progress by progressRange.
     */
    public int progressOffset;
    /**
     * True while a conversion runs; setFinalResult clears it, and onCleared cancels FFmpeg if it
     * is still set.
     */
    public boolean isExporting;
    public final VideoCopyTask videoCopyTask;
    public final AudioFadeTask audioFadeTask;
    public final LocalAudioProvider localAudioProvider;
    public final MutableEvent<Audio> exportResult;
    public final MutableEvent<File> exportedFile;
    public final MediatorLiveData<Integer> progressLive;
    public int stepCount;
    public int progressRange;

    public ExportPelroLinViewModel(VideoCopyTask videoCopyTask, AudioFadeTask audioFadeTask, LocalAudioProvider localAudioProvider) {
        super(App.Instance.getApp());
        this.videoCopyTask = videoCopyTask;
        this.audioFadeTask = audioFadeTask;
        this.localAudioProvider = localAudioProvider;
        this.exportResult = new MutableEvent<>();
        this.exportedFile = new MutableEvent<>();
        this.progressLive = new MediatorLiveData<>();
        this.stepCount = 1;
        // These defaults map a task's 0–100 progress one to one onto the overall value.
        this.progressRange = 100;
        LiveData<Integer> copyProgress = videoCopyTask.progress;
        final class CopyProgressHandler extends Lambda implements Function1 {
            public CopyProgressHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                ExportPelroLinViewModel.updateProgress(ExportPelroLinViewModel.this, (Integer) obj);
                return Unit.INSTANCE;
            }
        }
        CopyProgressHandler h = new CopyProgressHandler();
        // Both task streams feed the same mediator, so whichever task reports drives the overall
        // value; the mediator listens to its sources only while progressLive has an active
        // observer.
        this.progressLive.addSource(copyProgress, new SourceObserverWrapper(h));
        LiveData<Integer> fadeProgress = audioFadeTask.progress;
        final class TrimProgressHandler extends Lambda implements Function1 {
            public TrimProgressHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                ExportPelroLinViewModel.updateProgress(ExportPelroLinViewModel.this, (Integer) obj);
                return Unit.INSTANCE;
            }
        }
        this.progressLive.addSource(fadeProgress, new SourceObserverWrapper(new TrimProgressHandler()));
    }

    public static final void updateProgress(ExportPelroLinViewModel viewModel, int i) {
        Timber.d("currentProgress: " + i);
        // Scales the task's percentage into the current slice: with progressRange 50 and
        // progressOffset 50, a task value of 40 gives 0.4 × 50 + 50 = 70.
        Integer value = MathKt.roundToInt(i / 100.0f * viewModel.progressRange + viewModel.progressOffset);
        viewModel.progressLive.setValue(value);
    }

    /**
     * The mask follows the default-argument pattern: bit 1 resets eventName to an empty string,
     * bit 2 drops the task and bit 4 drops the result, whatever the caller passed. The logged
     * command is the task's lastCommand, or empty when there is none, and the failure flag is true
     * exactly when the result is null.
     */
    public static void setFinalResult(ExportPelroLinViewModel viewModel, String eventName, AudioFadeTask task, Audio result, int mask) {
        String command = "";
        if ((mask & 1) != 0) {
            eventName = "";
        }
        if ((mask & 2) != 0) {
            task = null;
        }
        if ((mask & 4) != 0) {
            result = null;
        }
        FirebaseAnalytics firebaseAnalytics = EventLogger.firebaseAnalytics;
        if (task != null) {
            String lastCommand = task.lastCommand;
            if (lastCommand != null) {
                command = lastCommand;
            }
        }
        EventLogger.pelroLinFailed(eventName, command, result == null);
        viewModel.isExporting = false;
        Timber.d("setFinalResult: " + result);
        // postValue allows this call from the IO coroutine; a null result reaches the activity's
        // observer, which shows the error dialog.
        viewModel.exportResult.postValue(result);
    }

    @Override
    public final void onCleared() {
        // Cancels a conversion still running when the view model is discarded, for example when
        // its activity finishes for good.
        if (this.isExporting) {
            FFmpeg.cancel();
            this.isExporting = false;
        }
    }

    public final File getOutputFile() {
        Audio result = this.exportResult.getValue();
        // A finished Audio result wins over a bare exported file; null when neither is set.
        return result != null ? new File(result.url) : this.exportedFile.getValue();
    }

    public final File getFile() {
        return getOutputFile();
    }

    public final File getExportedFile() {
        return getOutputFile();
    }

    /**
     * Starts the conversion in this view model's scope, on the IO dispatcher.
     */
    public final void export() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ExportToAudioCoroutine(this, null));
    }

    public final Video getVideo() {
        Video current = this.video;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("video");
            throw null;
        }
        return current;
    }

    public final void trackEvent(String type, FfmpegTask task) {
        FirebaseAnalytics firebaseAnalytics = EventLogger.firebaseAnalytics;
        String command;
        // Falls back to an empty command when there is no task or it has recorded none; the
        // failure flag is always false here.
        if (task == null || (command = task.lastCommand) == null) {
            command = "";
        }
        EventLogger.pelroLinFailed(type, command, false);
    }
}
