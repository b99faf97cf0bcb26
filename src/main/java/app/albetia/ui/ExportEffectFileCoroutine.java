/*
 * Produces the audio file to export for CutAudioActivity, as a coroutine body. When the view
 * model's flagSecond is set, it writes the record at path into a new .wav file in the output
 * directory and returns that file, or returns the source file if writing throws. Otherwise it
 * returns the source path as a File, unchanged. The body has no suspension points, so
 * invokeSuspend runs to completion in one call.
 */
package app.albetia.ui;


import coroutine.ContinuationRunner;

import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity$exportEffectFile$2", f = "CutAudioActivity.kt", l = {}, m = "invokeSuspend")
public final class ExportEffectFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CutAudioActivity activity;
    // Path of the source audio, which is also the result whenever no new file is written.
    public final String path;

    public ExportEffectFileCoroutine(CutAudioActivity cutAudioActivity, String path, Continuation<? super ExportEffectFileCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = cutAudioActivity;
        this.path = path;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start of the coroutine gets a fresh instance that carries the same activity and
        // path.
        return (Continuation<Unit>) (Continuation) new ExportEffectFileCoroutine(this.activity, this.path, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates that instance and runs its body directly with Unit as the input.
        return ((ExportEffectFileCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        CutAudioActivity cutAudioActivity = this.activity;
        if (cutAudioActivity.getViewModel().flagSecond) {
            // The file is named by the current time in milliseconds, so exports made in different
            // milliseconds do not overwrite each other.
            File file = new File(ContinuationRunner.getOutputDir(cutAudioActivity), System.currentTimeMillis() + ".wav");
            String path = this.path;
            try {
                cutAudioActivity.SaveRecord(path, file.getAbsolutePath());
                return file;
            } catch (Exception e) {
                // Falls back to the original file when the record cannot be saved
                return new File(path);
            }
        }
        return new File(this.path);
    }
}
