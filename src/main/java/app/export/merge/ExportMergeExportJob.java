/*
 * Runs the merge export as the body of a coroutine on the view model. It reads each input's frame
 * rate and size, takes the largest video as the target resolution, and counts the conversion
 * passes needed to size the progress steps. It then re-encodes inputs with FFmpeg to a common
 * frame rate and resolution, replacing entries in the view model's input file list, and merges the
 * files into one MP4. On success it launches ProcessMergeVideosCoroutine. State is passed through
 * view model fields such as isExporting, sampleValues, exportSettings, retryCount, passCount,
 * progressScale and progressOffset, and any nonzero FFmpeg return code ends the job.
 */
package app.export.merge;

import app.ffmpeg.FfmpegTask;
import app.ffmpeg.VideoMergeTask;

import timber.log.Timber;

import app.media.AppDirs;
import app.media.FileUtils;
import app.media.MediaStoreUtils;
import app.media.StoragePaths;

import app.media.model.Resolution;
import app.media.model.Video;


import util.FileNames;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import androidx.lifecycle.ViewModelKt;

import com.arthenica.mobileffmpeg.Config;
import com.norderel.addmusictovideo.App;
import com.norderel.addmusictovideo.feature.export.video_merge.ExportMergeVideoViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.ArraysKt;

/**
 * invokeSuspend does all the work in one synchronous call without suspending; create builds a
 * fresh instance bound to the same view model for each launch.
 */
@DebugMetadata(c = "com.norderel.addmusictovideo.feature.export.video_merge.ExportMergeVideoViewModel$export$1", f = "ExportMergeVideoViewModel.kt", l = {}, m = "invokeSuspend")
public final class ExportMergeExportJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ExportMergeVideoViewModel viewModel;

    public ExportMergeExportJob(ExportMergeVideoViewModel exportMergeVideoViewModel, Continuation<? super ExportMergeExportJob> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = exportMergeVideoViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExportMergeExportJob(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ExportMergeExportJob) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Guards against re-entry: a second export started while one is running returns at once.
        // isExporting is set before any work and is never cleared in this body.
        if (this.viewModel.isExporting) {
            return Unit.INSTANCE;
        }
        this.viewModel.isExporting = true;

        // frame rate of every input video, 0 when it can't be read
        Iterable videos = this.viewModel.getVideos();
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(videos, 10));
        for (Object obj3 : videos) {
            // Each video gets one entry, in input order. A failing data source or a missing key
            // leaves 0.
            int i2 = 0;
            String str = ((Video) obj3).url;
            MediaExtractor mediaExtractor = new MediaExtractor();
            try {
                mediaExtractor.setDataSource(str);
                int trackCount = mediaExtractor.getTrackCount();
                // Only the first video track that has a frame-rate key counts, and the loop stops
                // there.
                for (int i3 = 0; i3 < trackCount; i3++) {
                    MediaFormat trackFormat = mediaExtractor.getTrackFormat(i3);
                    String mime = trackFormat.getString("mime");
                    if (mime.startsWith("video/") && trackFormat.containsKey("frame-rate")) {
                        i2 = trackFormat.getInteger("frame-rate");
                        break;
                    }
                }
            } catch (Exception unused) {
                i2 = 0;
            } finally {
                // Released in finally so the extractor is freed on both success and failure.
                mediaExtractor.release();
            }
            arrayList.add(Integer.valueOf(i2));
        }
        // sampleValues drives both the pass counting and the frame-rate conversion below.
        this.viewModel.sampleValues = (Integer[]) arrayList.toArray(new Integer[0]);

        // find the video with the largest resolution
        ExportMergeVideoViewModel videoViewModel = this.viewModel;
        Iterable videos2 = videoViewModel.getVideos();
        Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(videos2, 10));
        for (Object video : videos2) {
            arrayList2.add(((Video) video).url);
        }
        // i4 is the index, i5 the largest width+height sum seen so far, and i6/maxHeight the size
        // of that video. The comparison is strict, so on a tie the first video wins. For example,
        // 1280x720 (sum 2000) then 1920x1080 (sum 3000) selects index 1. If every sum is 0,
        // exportSettings becomes 0x0 and retryCount keeps its earlier value.
        int i4 = 0;
        int i5 = 0;
        int i6 = 0;
        int maxHeight = 0;
        for (Object next : arrayList2) {
            int i7 = i4 + 1;
            if (i4 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Resolution size = MediaStoreUtils.getVideoSize(new File((String) next));
            int i8 = size.width;
            int i9 = size.height;
            int i10 = i8 + i9;
            if (i5 < i10) {
                // retryCount records the index of the largest video; the scaling loop skips that
                // index.
                videoViewModel.retryCount = i4;
                maxHeight = i9;
                i6 = i8;
                i5 = i10;
            }
            i4 = i7;
        }
        videoViewModel.exportSettings = new Resolution(i6, maxHeight);


        //check If need to force convert frame rate or not
        if (ExportMergeVideoViewModel.hasDistinctValues(this.viewModel.sampleValues)) {
            Integer max = (Integer) ArraysKt.maxOrNull((Comparable[]) this.viewModel.sampleValues);
            int intValue_2 = max != null ? max : 0;
            // A highest rate of 0 means no rate could be read, so 60 is used for the comparison.
            if (intValue_2 == 0) {
                intValue_2 = 60;
            }
            for (Integer num : this.viewModel.sampleValues) {
                if (num.intValue() != intValue_2) {
                    this.viewModel.passCount++;
                }
            }
        }


        //check If need to scale or not
        for (File file : this.viewModel.getFilesInput()) {
            // Adds one pass for each current input file whose width or height differs from
            // exportSettings.
            Resolution videoSize2 = MediaStoreUtils.getVideoSize(file);
            ExportMergeVideoViewModel exportVideoViewModel = this.viewModel;
            Resolution resolution = exportVideoViewModel.exportSettings;
            if (videoSize2.width == resolution.width && videoSize2.height == resolution.height) {
                continue;
            }
            exportVideoViewModel.passCount++;
        }


        //Calculate progress of each subtask
        this.viewModel.progressScale = 100 / this.viewModel.passCount;

        //total Duration
        int totalDuration = 0;
        // Sum of each Video.duration, passed to mergeVideos as its third argument.
        for (Video video : this.viewModel.getVideos()) {
            totalDuration += video.duration;
        }

        //check If need to convert frame rate or not
        if (ExportMergeVideoViewModel.hasDistinctValues(this.viewModel.sampleValues)) {
            Integer max2 = (Integer) ArraysKt.maxOrNull((Comparable[]) this.viewModel.sampleValues);
            // The target is the highest sampled rate, with 60 used only when maxOrNull returns
            // null. Every input is re-encoded to this rate, including inputs already at it.
            int intValue_3 = max2 != null ? max2.intValue() : 60;
            int i = 0;
            for (File file3 : this.viewModel.getFilesInput()) {
                int i11 = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                long currentTimeMillis = System.currentTimeMillis();
                String absolutePath = file3.getAbsolutePath();
                // The output name is the current time in milliseconds prefixed to the source file
                // name, placed in filesDir/audio_dir. Any existing file with that name is deleted
                // first so no stale output remains.
                String name = currentTimeMillis + FileNames.getFileName(absolutePath);
                File file5 = new File(this.viewModel.getContext().getFilesDir(), "audio_dir");
                if (!file5.exists()) {
                    file5.mkdirs();
                }
                File file6 = new File(file5, name);
                if (file6.exists()) {
                    file6.delete();
                }
                Timber.d("Convert Frame Rate");
                FfmpegTask mFfmpegTask = this.viewModel.encodeTracker;

                // Reads the input, applies the fps filter at the target rate and writes to file6.
                // For example, a target of 30 gives fps=fps=30.
                String[] com = {"-i", file3.getAbsolutePath(), "-filter:v", "fps=fps=" + intValue_3, file6.getAbsolutePath()};
                String absolutePath2 = file3.getAbsolutePath();
                int duration;
                // Reads the duration in milliseconds from the container metadata. Any exception or
                // missing value gives 0.
                try {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(absolutePath2);
                    String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    retriever.release();
                    if (durationText != null) {
                        duration = Integer.parseInt(durationText);
                    } else {
                        duration = 0;
                    }
                } catch (Exception e) {
                    duration = 0;
                }
                Timber.d("convertDuration: " + duration);
                // The duration is converted to seconds for the statistics setup; for example,
                // 12500 ms becomes 12.5.
                mFfmpegTask.enableStatistics(((float) duration) / 1000.0f);
                mFfmpegTask.execute(com);
                // Clears the global statistics callback once the run has returned.
                Config.enableStatisticsCallback(null);
                ExportMergeVideoViewModel exportVideoViewModel2 = this.viewModel;
                exportVideoViewModel2.logEvent("merge_video_convertVideoWithFrameRate", mFfmpegTask);
                // Advances progress by one step. The check keeps progressOffset from moving when
                // the scale is not positive or the sum overflows.
                int i12 = exportVideoViewModel2.progressOffset;
                int i13 = exportVideoViewModel2.progressScale + i12;
                if (i13 > i12) {
                    exportVideoViewModel2.progressOffset = i13;
                }


                Timber.d("totalSubTask: " + this.viewModel.progressOffset);
                // executionId is treated as the return code. Any nonzero value ends the job, and
                // finishExport is called only when the value is not 255.
                int returnCode = mFfmpegTask.executionId;
                if (returnCode != 0) {
                    // 255 means the task was cancelled
                    if (returnCode != 255) {
                        ExportMergeVideoViewModel.finishExport(this.viewModel, "merge_video_convertVideoWithFrameRate", mFfmpegTask, null, 4);
                    }
                    return Unit.INSTANCE;
                } else {
                    // The converted file takes the source's place at the same index, so the
                    // scaling check and the merge read the converted copies.
                    this.viewModel.getFilesInput().set(i, file6);
                }
                i = i11;
            }
        }

        //scale videos if need
        List<File> filesToCheck = this.viewModel.getFilesInput();
        // Scaling runs only when there are at least two inputs and at least one of them differs in
        // size from the first. A single input is never scaled.
        boolean isTheSame2 = true;
        if (filesToCheck.size() > 1) {
            Resolution firstSize = MediaStoreUtils.getVideoSize(filesToCheck.get(0));
            for (File file : filesToCheck) {
                Resolution size = MediaStoreUtils.getVideoSize(file);
                if (firstSize.width != size.width || firstSize.height != size.height) {
                    isTheSame2 = false;
                    break;
                }
            }
        }
        if (!isTheSame2) {
            int mFile = 0;
            for (File file7 : this.viewModel.getFilesInput()) {
                int i14 = mFile + 1;
                if (mFile < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // the largest video already has the target resolution
                if (mFile != this.viewModel.retryCount) {
                    Context context2 = this.viewModel.getContext();
                    long currentTimeMillis = System.currentTimeMillis();
                    String name = currentTimeMillis + FileNames.getFileName(file7.getAbsolutePath());
                    File file9 = new File(context2.getFilesDir(), "audio_dir");
                    if (!file9.exists()) {
                        file9.mkdirs();
                    }
                    File file10 = new File(file9, name);
                    if (file10.exists()) {
                        file10.delete();
                    }
                    Timber.d("Convert Resolution");
                    Resolution exportSettings = this.viewModel.exportSettings;
                    FfmpegTask mFfmpegTask2 = this.viewModel.audioTracker;
                    // Scales the video to exportSettings and copies the audio stream unchanged.
                    // For example, a 1920x1080 target gives scale=1920:1080. This step runs on
                    // audioTracker, whereas the frame-rate step runs on encodeTracker.
                    String[] com2 = {"-i", file7.getAbsolutePath(), "-filter:v", "scale=" + exportSettings.width + ":" + exportSettings.height, "-c:a", "copy", file10.getAbsolutePath()};
                    Timber.d("scaleVideo: " + String.join(" ", com2));
                    String absolutePath4 = file7.getAbsolutePath();
                    int duration2;
                    try {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(absolutePath4);
                        String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        retriever.release();
                        if (durationText != null) {
                            duration2 = Integer.parseInt(durationText);
                        } else {
                            duration2 = 0;
                        }
                    } catch (Exception e) {
                        duration2 = 0;
                    }
                    Timber.d("convertDuration0: " + duration2);

                    // As in the frame-rate step, a duration that cannot be read reaches
                    // enableStatistics as 0 seconds.
                    mFfmpegTask2.enableStatistics(((float) duration2) / 1000.0f);
                    mFfmpegTask2.execute(com2);
                    Config.enableStatisticsCallback(null);
                    this.viewModel.logEvent("merge_video_convertVideoWithResolution", mFfmpegTask2);

                    ExportMergeVideoViewModel exportVideoViewModel4 = this.viewModel;

                    // Same guarded step advance as in the frame-rate loop.
                    int i15 = exportVideoViewModel4.progressOffset;
                    int i16 = exportVideoViewModel4.progressScale + i15;
                    if (i16 > i15) {
                        exportVideoViewModel4.progressOffset = i16;
                    }

                    Timber.d("totalSubTask: " + this.viewModel.progressOffset);
                    // Any nonzero code ends the job. Unlike the frame-rate step, finishExport
                    // receives null in place of the task here.
                    int returnCode2 = mFfmpegTask2.executionId;
                    if (returnCode2 != 0) {
                        // 255 means the task was cancelled
                        if (returnCode2 != 255) {
                            ExportMergeVideoViewModel.finishExport(this.viewModel, "merge_video_convertVideoWithResolution", null, null, 6);
                        }
                        return Unit.INSTANCE;
                    } else {
                        // Replaces the input at this index with the scaled copy; indexes that are
                        // skipped keep their current file.
                        this.viewModel.getFilesInput().set(mFile, file10);
                    }
                }
                mFile = i14;
            }

        }
        // The output goes to internal files when scoped storage is available, otherwise to the
        // merge directory. Its base name is taken from the first video's name.
        AppDirs mFileOutput = StoragePaths.isScopedStorageAvailable() ? AppDirs.INTERNAL_FILE : AppDirs.VIDEO_MERGE_DIR;
        File outputFile = FileUtils.createFile(App.Companion.getAppContext(), this.viewModel.getVideos().get(0).name, ".mp4", mFileOutput);
        List<File> filesInput = this.viewModel.getFilesInput();
        // True for a single video. With several videos, it is true only when every original video
        // url has the same file name as the current first input. The value is passed as the last
        // argument to mergeVideos.
        boolean isSameCodecs = true;
        if (this.viewModel.getVideos().size() > 1) {
            String str6 = FileNames.getFileName(filesInput.get(0).getAbsolutePath());
            for (Video video : this.viewModel.getVideos()) {
                if (!Intrinsics.areEqual(str6, FileNames.getFileName(video.url))) {
                    isSameCodecs = false;
                    break;
                }
            }
        }

        VideoMergeTask mVideoMergeTask = this.viewModel.mergeTracker;
        if (isSameCodecs) {
            Timber.d("isSameCodecs");
            mVideoMergeTask.mergeVideos(this.viewModel.getFilesInput(), outputFile, totalDuration, true);
        } else {
            Timber.d("not isSameCodecs");
            mVideoMergeTask.mergeVideos(this.viewModel.getFilesInput(), outputFile, totalDuration, false);
        }
        this.viewModel.logEvent("merge_video_mergeVideo", mVideoMergeTask);
        int mergeReturnCode = mVideoMergeTask.executionId;

        // The merge also advances progress by one step, and it does so before its return code is
        // checked.
        ExportMergeVideoViewModel exportVideoViewModel7 = this.viewModel;
        int i19 = exportVideoViewModel7.progressOffset;
        int i20 = exportVideoViewModel7.progressScale + i19;
        if (i20 > i19) {
            exportVideoViewModel7.progressOffset = i20;
        }
        Timber.d("processMerge v: " + mergeReturnCode);
        if (mergeReturnCode != 0) {
            // 255 means the task was cancelled
            if (mergeReturnCode != 255) {
                Timber.d("processMerge: Failed");
                ExportMergeVideoViewModel.finishExport(this.viewModel, "merge_video_mergeVideo", mVideoMergeTask, null, 4);
            }
        } else {
            // On success, the follow-up work runs in a new coroutine in the view model's scope
            // with the output file. This body returns without waiting for it.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessMergeVideosCoroutine(this.viewModel, outputFile, null));
        }
        return Unit.INSTANCE;
    }
}
