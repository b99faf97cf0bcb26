/*
 * Finishes an export attempt on the view model. It logs an event with the current task's last
 * command and whether a result exists, then publishes the result (null on failure) to
 * exportedAudioLiveData. Finally it clears exportInProgress so a new export can start.
 */
package app.albetia.export;

import analytics.EventLogger;
import app.ffmpeg.FfmpegTask;
import app.media.model.Audio;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioViewModel$setFinalResult$1", f = "ExportCutAudioViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetFinalResultContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String eventName;
    public final ExportCutAudioViewModel viewModel;
    // Null when the export ended without output.
    public final Audio cutResult;

        public SetFinalResultContinuation(String eventName, ExportCutAudioViewModel exportCutAudioViewModel, Audio cutResult,
                                          Continuation<? super SetFinalResultContinuation> continuation) {
           super(2, (Continuation) continuation);
            this.eventName = eventName;
            this.viewModel = exportCutAudioViewModel;
            this.cutResult = cutResult;
           }

           @Override
           public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
              return (Continuation<Unit>) (Continuation) new SetFinalResultContinuation(eventName, viewModel, cutResult, (Continuation) continuation);
           }

           @Override
           public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
              return ((SetFinalResultContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
           }

           @Override
           public final Object invokeSuspend(Object obj) {
              boolean hasResult;
              ResultKt.throwOnFailure(obj);
              FirebaseAnalytics firebaseAnalytics = EventLogger.firebaseAnalytics;
              String event = eventName;
              FfmpegTask ffmpegTask = viewModel.currentTrack;
              String command;
              // Falls back to an empty command when no task has run yet or the task recorded no
              // command.
              if (ffmpegTask == null || (command = ffmpegTask.lastCommand) == null) {
                 command = "";
              }
              Audio cutResult = this.cutResult;

              if (cutResult == null) {
                 hasResult = false;
              } else {
                 hasResult = true;
              }

              // The third argument is true exactly when no result exists.
              EventLogger.cutAudioFailed(event, command, !hasResult);

              ExportCutAudioViewModel exportCutAudioViewModel = viewModel;

              // LiveData.setValue must be called on the main thread, so this coroutine has to run
              // there.
              exportCutAudioViewModel.exportedAudioLiveData.setValue(cutResult);
              // Releases the guard that ExportCutAudioExportContinuation sets at the start of an
              // export.
              viewModel.exportInProgress = false;
              return Unit.INSTANCE;
           }
}
