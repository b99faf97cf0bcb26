/*
 * Runs the cut-audio export for the view model. The trim task cuts the source file first, and on
 * success an optional fade pass follows. After that, ExportToExternalAudio is launched on the IO
 * dispatcher with the resulting Audio. Before each step, currentTrack is set to the running task
 * so later logging can read its last command. The exportInProgress flag and the speed, maxProgress
 * and offset progress counters are shared state in the view model.
 */
package app.albetia.export;

import app.ffmpeg.FfmpegTask;
import app.ffmpeg.AudioFadeTask;
import app.ffmpeg.AudioTrimTask;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.media.FileUtils;
import app.media.MediaStoreUtils;
import app.media.model.Audio;
import app.media.model.CutAudioInfo;
import androidx.lifecycle.ViewModelKt;

import com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioViewModel;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * invoke creates a fresh copy bound to the given continuation and runs invokeSuspend with Unit.
 * The body runs straight through and returns Unit without ever suspending.
 */
@DebugMetadata(c = "com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioViewModel$export$1", f = "ExportCutAudioViewModel.kt", l = {}, m = "invokeSuspend")
public final class ExportCutAudioExportContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ExportCutAudioViewModel viewModel;

    public ExportCutAudioExportContinuation(ExportCutAudioViewModel exportCutAudioViewModel, Continuation<? super ExportCutAudioExportContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = exportCutAudioViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExportCutAudioExportContinuation(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ExportCutAudioExportContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        // Guards against overlapping exports. The flag is cleared here when there is no audio, and
        // by SetFinalResultContinuation otherwise.
        if (this.viewModel.exportInProgress) {
            return Unit.INSTANCE;
        }
        this.viewModel.exportInProgress = true;
        CutAudioInfo cutAudioInfo = this.viewModel.cutAudioInfo;
        // cutAudioInfo behaves as an uninitialized lateinit property, so reading it before it is
        // set throws instead of returning null.
        if (cutAudioInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cutAudioInfo");
            throw null;
        }

        Audio audio = cutAudioInfo.audio;
        if (audio == null) {
            this.viewModel.exportInProgress = false;
            return Unit.INSTANCE;
        }
        if (cutAudioInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cutAudioInfo");
            throw null;
        }
        // A fade adds a second step to the export.
        if ((!(cutAudioInfo.fadeIn > 0.0f) && !(cutAudioInfo.fadeOut > 0.0f) ? 0 : 1) != 0) {
            this.viewModel.speed++;
        }

        ExportCutAudioViewModel exportCutAudioViewModel2 = this.viewModel;
        // Splits the progress range between the steps. For example, with speed 2 a maxProgress of
        // 100 becomes 50, and integer division drops any remainder.
        exportCutAudioViewModel2.maxProgress /= exportCutAudioViewModel2.speed;

        final ExportCutAudioViewModel viewModel = this.viewModel;

        // Runs after the cut: applies the fade if one is set, then hands the audio on.
        Function1 setFinalResult =
                new Function1<Audio, Unit>() {
            @Override
            public Unit invoke(Audio cutResult) {
                Intrinsics.checkNotNullParameter(cutResult, "it");

                // Reads cutAudioInfo again from the view model to decide whether to fade. The fade
                // parameters below come from the info captured at the start.
                CutAudioInfo currentInfo = viewModel.cutAudioInfo;
                if (currentInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cutAudioInfo");
                    throw null;
                }

                int hasFade = !(currentInfo.fadeIn > 0.0f)
                        && !(currentInfo.fadeOut > 0.0f)
                        ? 0
                        : 1;

                if (hasFade != 0) {

                    ExportCutAudioViewModel exportCutAudioViewModel4 = viewModel;
                    // Points currentTrack at the fade task, so a later failure log reports the
                    // fade command rather than the trim command.
                    exportCutAudioViewModel4.currentTrack = exportCutAudioViewModel4.exportProgressProvider;

                    File output =
                            FileUtils.createOutputFile(cutAudioInfo.extensionExport);

                    AudioFadeTask ffmpegTask = viewModel.exportProgressProvider;
                    float fadeIn = cutAudioInfo.fadeIn;
                    float fadeOut = cutAudioInfo.fadeOut;
                    float startTime = cutAudioInfo.startTime;
                    // The fade runs on the already-cut file, which starts at zero, so it gets the
                    // cut length. For example, start 10 and end 40 give 30.
                    float cutDuration = cutAudioInfo.endTime - startTime;

                    ffmpegTask.fadeAudio(
                            new File(cutResult.url), output, fadeIn, fadeOut, cutDuration);

                    viewModel.trackEvent("cut_audio_fade");

                    // The task's executionId is read right after the call as its result code, and
                    // 0 is the success branch.
                    int returnCode = ffmpegTask.executionId;
                    if (returnCode != 0) {
                        // Any code other than 255 ends the export without a result.
                        if (returnCode != 255) {
                            viewModel.startExport("cut_audio_fade", null);
                        }
                    } else {
                        ExportCutAudioViewModel exportCutAudioViewModel5 = viewModel;
                        int offset = exportCutAudioViewModel5.offset;
                        // Advances the progress base by one step's share. With speed 2 that adds
                        // 50, and with speed 3 it adds 33.
                        exportCutAudioViewModel5.offset = (100 / exportCutAudioViewModel5.speed) + offset;
                        String name = cutResult.name;
                        String outputPath = output.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(outputPath, "absolutePath");
                        // Keeps the cut audio's name but points the copy at the faded file. Here 0
                        // is passed where the cut copy passes the measured duration.
                        Audio fadedAudio = Audio.copy(cutResult, outputPath, name, 0, false, null, null, 16371);
                        // Runs on the IO dispatcher in viewModelScope, so the external export is
                        // cancelled along with the view model.
                        BuildersKt.launch(
                                ViewModelKt.getViewModelScope(viewModel),
                                Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                (scope, continuation) -> ExportToExternalAudioKt.ExportToExternalAudio(
                                        viewModel, fadedAudio, cutAudioInfo, (Continuation<? super Unit>) continuation));
                    }
                } else {
                    // With no fade, the cut result goes straight to the external export unchanged.
                    ExportCutAudioViewModel exportCutAudioViewModel6 = viewModel;
                    BuildersKt.launch(
                            ViewModelKt.getViewModelScope(exportCutAudioViewModel6),
                            Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            (scope, continuation) -> ExportToExternalAudioKt.ExportToExternalAudio(
                                    exportCutAudioViewModel6, cutResult, cutAudioInfo, (Continuation<? super Unit>) continuation));
                }
                return Unit.INSTANCE;
            }
         };

        ExportCutAudioViewModel exportCutAudioViewModel3 = this.viewModel;
        exportCutAudioViewModel3.currentTrack = exportCutAudioViewModel3.progressProvider;

        File outputFile = FileUtils.createOutputFile(cutAudioInfo.extensionExport);
        AudioTrimTask cutTask = this.viewModel.progressProvider;
        // Trims the source file between startTime and endTime into a new file with the export
        // extension, at the chosen bitrate.
        cutTask.trimAudio(
                cutAudioInfo.startTime,
                cutAudioInfo.endTime,
                new File(audio.url),
                outputFile,
                cutAudioInfo.bitrate);
        this.viewModel.trackEvent("cut_audio_cutAudio");

        int returnCode = cutTask.executionId;
        if (returnCode != 0) {
            // Any code other than 255 ends the export without a result.
            if (returnCode != 255) {
                this.viewModel.startExport("cut_audio_cutAudio", null);
            }
        } else {
            ExportCutAudioViewModel exportCutAudioViewModel4 = this.viewModel;
            // Records that the trim step is complete. With speed 1 this adds the full 100.
            exportCutAudioViewModel4.offset = (100 / exportCutAudioViewModel4.speed) + exportCutAudioViewModel4.offset;
            String name = audio.name;
            String outputPath = outputFile.getAbsolutePath();
            String titleColumn = MediaStoreUtils.titleColumn;
            String absolutePath = outputFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "outputFile.absolutePath");
            // The copy takes its duration from the trimmed file itself, so it reflects the actual
            // cut length.
            Audio cutAudio =
                    Audio.copy(
                            audio,
                            outputPath,
                            name,
                            (int) MediaStoreUtils.getAudioDurationMs(absolutePath),
                            false,
                            null,
                            null,
                            16355);

            // Called synchronously on this coroutine, so the fade, if any, starts before this body
            // returns.
            setFinalResult.invoke(cutAudio);
        }
        return Unit.INSTANCE;
    }
}
