/*
 * Coroutine body that starts a video cut with ffmpeg for ExportCutVideoViewModel. It guards
 * against a second run with isExporting, records the source file's name and extension on the view
 * model, and picks the output directory by storage mode. It then builds an ffmpeg argument list
 * that trims the clip between the start and end times in whole seconds. The re-encode branch
 * reports through ReEncodeCutCallback; the other branch adds stream copy and uses CopyCutCallback.
 * FfmpegSession.lastCommand holds the joined command, which the callbacks read in onStart.
 */
package app.export.cutter;

import Jni.FFmpegCmd;

import app.ffmpeg.FfmpegSession;
import app.ffmpeg.ListenerCallable;
import app.ffmpeg.ListenerCallableB;
import app.media.AppDirs;
import app.media.FileUtils;
import app.media.StoragePaths;
import app.media.model.CutVideoInfo;

import com.norderel.addmusictovideo.App;
import com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoViewModel;

import analytics.EventLogger;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import timber.log.Timber;
import kotlin.collections.ArraysKt;
import kotlin.math.MathKt;

@DebugMetadata(c = "com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoViewModel$export$1", f = "ExportCutVideoViewModel.kt", l = {}, m = "invokeSuspend")
public final class ExportCutVideoExportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // View model read for the cut info and written for isExporting, fileName, fileExtension and
    // progress.
    public final ExportCutVideoViewModel viewModel;

    public ExportCutVideoExportCoroutine(ExportCutVideoViewModel exportCutVideoViewModel, Continuation<? super ExportCutVideoExportCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = exportCutVideoViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExportCutVideoExportCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Creates a new instance and runs its body straight away with Unit as the resume value.
        return ((ExportCutVideoExportCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ExportCutVideoViewModel viewModel = this.viewModel;

        // The isExporting flag makes a second launch return without running ffmpeg again.
        if (viewModel.isExporting)
            return Unit.INSTANCE;
        viewModel.isExporting = true;

        // fileName and fileExtension are stored before createOutputFile, which reads them back
        // from the view model.
        viewModel.fileExtension = FileUtils.getFileExtension(
                viewModel.getCutVideoInfo().video.url);

        String fileName = new File(viewModel.getCutVideoInfo()
                .video.url).getName();
        viewModel.fileName = fileName;

        // Cut video input file
        File inputFile = new File(
                viewModel.getCutVideoInfo().video.url);

        // With scoped storage the output goes to the internal file directory, otherwise to the
        // video cutter directory.
        boolean android11OrAbove = StoragePaths.isScopedStorageAvailable();
        AppDirs dirType = android11OrAbove ? AppDirs.INTERNAL_FILE : AppDirs.VIDEO_CUTTER_DIR;

        // Cut video output file
        File outputFile2 = FileUtils.createOutputFile(App.Instance.getAppContext(),
                viewModel.fileName, viewModel.fileExtension, dirType);

        Timber.d("firstOutput: " + outputFile2.getAbsolutePath());

        if (viewModel.getCutVideoInfo().isReEncode) {
            Timber.d("cutReEncoding");

            // Cut info parameters
            CutVideoInfo cutInfo = viewModel.getCutVideoInfo();
            // Milliseconds to rounded whole seconds, e.g. 12,600 ms → 12.6 → 13; ffmpeg gets these
            // as the -ss and -to values.
            int startTime = MathKt.roundToInt(cutInfo.startTime / 1000.0f);
            int endTime = MathKt.roundToInt(viewModel.getCutVideoInfo().endTime / 1000.0f);

            // Cut info passed to the callback
            CutVideoInfo copyCutInfo = viewModel.getCutVideoInfo();

            // Resets the shown progress to zero before ffmpeg starts.
            viewModel.progress.postValue(0f);

            ReEncodeCutCallback callBack = new ReEncodeCutCallback(viewModel, copyCutInfo);

            List<String> cmd = new ArrayList();
            // -y lets ffmpeg overwrite an existing output file; -ss and -to after -i select the
            // cut range on the output side.
            cmd.add("-y");
            cmd.add("-i");
            cmd.add(inputFile.getAbsolutePath());
            cmd.add("-ss");
            cmd.add(String.valueOf(startTime));
            cmd.add("-to");
            cmd.add(String.valueOf(endTime));
            cmd.add(outputFile2.getAbsolutePath());

            String[] commands = cmd.toArray(new String[0]);

            // Stored before exec so that the callback's onStart logs the command for this run.
            FfmpegSession.lastCommand = ArraysKt.joinToString(commands, " ", "", "", -1, "...", null);

            EventLogger.cutVideoFailed("cutReEncoding",
                    FfmpegSession.lastCommand, false);
            Timber.d("cut_video_in: " + ArraysKt.joinToString(commands, " ", "", "", -1, "...", null));

            // Cut length in seconds scaled by 1,000,000 for exec, e.g. start 12, end 45 → 33 →
            // 33,000,000.
            long action = endTime - startTime;
            FFmpegCmd.exec(commands,
                    action * 1000000,
                    new ListenerCallable(callBack, outputFile2));
        } else {

            // Same arguments plus -c copy, which copies the streams without re-encoding.
            Timber.d("cutWithoutReEncode");

            // Cut info parameters
            CutVideoInfo cutInfo = viewModel.getCutVideoInfo();
            int startTime = MathKt.roundToInt(cutInfo.startTime / 1000.0f);
            int endTime = MathKt.roundToInt(viewModel.getCutVideoInfo().endTime / 1000.0f);

            // Cut info passed to the callback
            CutVideoInfo copyCutInfo = viewModel.getCutVideoInfo();

            viewModel.progress.postValue(0f);

            CopyCutCallback callBack = new CopyCutCallback(viewModel, copyCutInfo);

            List cmd = new ArrayList();

            cmd.add("-y");
            cmd.add("-i");
            cmd.add(inputFile.getAbsolutePath());
            cmd.add("-ss");
            cmd.add(String.valueOf(startTime));
            cmd.add("-to");
            cmd.add(String.valueOf(endTime));
            cmd.add("-c");
            cmd.add("copy");
            cmd.add(outputFile2.getAbsolutePath());

            String[] commands = (String[]) cmd.toArray(new String[0]);

            FfmpegSession.lastCommand = ArraysKt.joinToString(commands, " ", "", "", -1, "...", null);

            EventLogger.cutVideoFailed("withoutReEncodeCutFromTo",
                    FfmpegSession.lastCommand, false);

            Timber.d(ArraysKt.joinToString(commands, " ", "", "", -1, "...", null));

            // Same duration scaling as the re-encode branch, with ListenerCallableB wrapping the
            // callback and the output file.
            long action2 = endTime - startTime;
            FFmpegCmd.exec(commands,
                    action2 * 1000000,
                    new ListenerCallableB(callBack, outputFile2));
        }
        return Unit.INSTANCE;
    }
}
