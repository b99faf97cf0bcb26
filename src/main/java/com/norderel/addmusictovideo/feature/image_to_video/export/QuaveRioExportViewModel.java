/*
 * Drives the export of an image project to a video and merges the progress of its steps into one
 * percentage. The constructor feeds three sources into the progress MediatorLiveData:
 * progressEvent and the progress of the rotate and image-sequence tasks. Each is scaled by range
 * and baseProgress in updateProgress. exportQuaveRio launches the export coroutine in the
 * view-model scope, and exportVideo delegates to the export routine with the given info.
 * finishExport logs a failure event, clears isExporting and posts the result. Many public fields
 * are second names for the same LiveData or task objects.
 */
package com.norderel.addmusictovideo.feature.image_to_video.export;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import kotlin.math.MathKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norderel.addmusictovideo.App;

import editor.model.ImageThemeState;
import editor.model.Resolution;

import java.io.File;

import kotlin.Unit;

import app.ffmpeg.ImageSequenceTask;
import app.ffmpeg.FfmpegTask;
import app.ffmpeg.VideoRotateTask;

import app.media.model.Video;

import analytics.EventLogger;

import event.MutableEvent;

import kotlin.jvm.functions.Function1;

import com.arthenica.mobileffmpeg.FFmpeg;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class QuaveRioExportViewModel extends AndroidViewModel {

    public Resolution qualityValue;

    /**
     * True while an export runs; onCleared cancels FFmpeg only in that case, and finishExport
     * clears it.
     */
    public boolean isExporting;

    /**
     * The share of the overall bar, in percent, that the running step covers; baseProgress is
     * where that step starts.
     */
    public int range = 100;

    public int stepCount = 2;

    public int baseProgress;

    public String outputPath;

    public int exportIndex;

    /**
     * Through updateProgress it only ever receives values below 100.
     */
    public final MediatorLiveData<Integer> progress;

    public final MutableEvent<Integer> progressEvent;

    public ImageThemeState dataPreview;

    public final ImageSequenceTask sequenceTask;

    public final VideoRotateTask rotateTask;

    public final MutableEvent<Video> resultEvent;

    public final MutableEvent<File> fileEvent;

    // The names the export screen and its steps use for the state above.
    public String audioUrl;
    public int totalTime;
    public int progressStep;
    public final MutableEvent<Video> exportedVideoLive;
    public final MutableEvent<File> exportedFileLive;
    public final MutableEvent<File> outputLiveData;
    public final MediatorLiveData<Integer> progressLive;
    public final MutableEvent<Integer> progressPercentLive;
    public final ImageSequenceTask imagesFFmpeg;
    public final VideoRotateTask exportFFmpeg;
    public final MutableEvent<Video> exportedVideo;
    public final MutableEvent<Video> outputVideo;
    public final MutableEvent<Video> videoLiveData;
    public final MutableEvent<File> exportedFile;

    public QuaveRioExportViewModel(final VideoRotateTask rotateTask, final ImageSequenceTask sequenceTask) {
        super(App.Instance.getApp());

        this.rotateTask = rotateTask;
        this.sequenceTask = sequenceTask;
        range = 100;
        stepCount = 2;

        // Mediator observes all progress sources
        progress = new MediatorLiveData<>();
        progressEvent = new MutableEvent<>();

        // Each source's value passes through updateProgress; the two task callbacks throw on a
        // null value, while the progressEvent callback skips it.
        progress.addSource(progressEvent, new LiveDataObserver(new ProgressCallback()));
        progress.addSource(rotateTask.progress, new LiveDataObserver(new StartProgressCallback()));
        progress.addSource(sequenceTask.progress, new LiveDataObserver(new ExportProgressCallback()));
        resultEvent = new MutableEvent<>();
        fileEvent = new MutableEvent<>();
        exportedVideoLive = resultEvent;
        exportedFileLive = fileEvent;
        outputLiveData = fileEvent;
        progressLive = progress;
        progressPercentLive = progressEvent;
        imagesFFmpeg = sequenceTask;
        exportFFmpeg = rotateTask;
        exportedVideo = resultEvent;
        outputVideo = resultEvent;
        videoLiveData = resultEvent;
        exportedFile = fileEvent;

    }

    public static final void updateProgress(final QuaveRioExportViewModel viewModel, final int taskProgress) {
        final var p =
                MathKt.roundToInt(taskProgress / 100f * viewModel.range + viewModel.baseProgress);
        if (p < 100) {
            viewModel.progress.setValue(p);
        }
    }

    public static void finishExport(final QuaveRioExportViewModel viewModel,
                                           String name,
                                           FfmpegTask start,
                                           Video result,
                                           final int flags) {
        String lastCmd = "";
        // Each set bit in flags replaces an argument with a default: 0x1 sets the name to an empty
        // string, 0x2 sets the task to null and 0x4 sets the result to null.
        if ((flags & 0x1) != 0) {
            name = "";
        }
        if ((flags & 0x2) != 0) {
            start = null;
        }

        if ((flags & 0x4) != 0) {
            result = null;
        }

        FirebaseAnalytics firebaseAnalytics = EventLogger.firebaseAnalytics;
        // The event carries the task's last command, or an empty string when there is no task or
        // command, and a flag for whether the result is null.
        if (start != null) {
            String command = start.lastCommand;
            if (command != null) {
                lastCmd = command;
            }
        }
        EventLogger.quaveRioFailed(name, lastCmd, result == null);

        viewModel.isExporting = false;
        // postValue lets this run off the main thread; a null result is posted as well.
        viewModel.resultEvent.postValue(result);
    }

    @Override
    public final void onCleared() {
        // Stops the FFmpeg job so that it does not keep running after the view model is cleared.
        if (isExporting) {
            FFmpeg.cancel();
            isExporting = false;
        }
    }

    private final class ProgressCallback extends Lambda
            implements Function1 {

        ProgressCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {

            Integer number = (Integer) p1;
            // Null values from progressEvent are ignored.
            if (number != null) {
                updateProgress(QuaveRioExportViewModel.this, number.intValue());

            }
            return Unit.INSTANCE;
        }
    }

    private final class StartProgressCallback extends Lambda
            implements Function1 {

        StartProgressCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {

            Integer it = (Integer) p1;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            updateProgress(QuaveRioExportViewModel.this, it.intValue());
            return Unit.INSTANCE;
        }
    }

    private final class ExportProgressCallback extends Lambda
            implements Function1 {

        ExportProgressCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {

            Integer it = (Integer) p1;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            updateProgress(QuaveRioExportViewModel.this, it.intValue());
            return Unit.INSTANCE;
        }
    }

    /** The share of the bar the running step fills, in percent. */
    public final int getMaxProgress() {
        return range;
    }

    public final void setMaxProgress(int maxProgress) {
        range = maxProgress;
    }

    /** Starts the export: renders the frames first unless the preview already has them. */
    public final void exportQuaveRio() {
        // viewModelScope is cancelled when the view model is cleared, which stops this coroutine
        // with it.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new app.quaverio.ExportConditionsCoroutine(this, null));
    }

    /** Turns the rendered frames, the overlays and the song into the video. */
    public final void exportVideo(app.quaverio.QuaveRioInfo info) {
        app.quaverio.ExportVideoCoroutineKt.export(this, info);
    }
}
