/*
 * Coroutine body for the view model's audio conversion: it makes a new MP3 file in the internal
 * app directory, copies the view model's audio into it through convertInfo, then logs the outcome.
 * A zero executionId on convertInfo after the copy counts as success and logs a copied Audio
 * pointing at the new file; any other value logs a failure tagged convertAudio together with the
 * task. create builds a fresh instance bound to the same view model, and invoke runs that instance
 * at once with Unit as the result.
 */
package convertdialog;

import android.content.Context;

import app.media.model.Audio;

import com.norderel.addmusictovideo.App;
import com.norderel.addmusictovideo.feature.convertfile.ConvertViewModel;

import app.ffmpeg.VideoCopyTask;

import app.media.AppDirs;
import app.media.FileUtils;
import app.media.MediaFileExtension;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

/* compiled from: ConvertViewModel.kt */

@DebugMetadata(c = "com.norderel.addmusictovideo.feature.convertfile.ConvertViewModel$convertAudio$1",
        f = "ConvertViewModel.kt", l = {}, m = "invokeSuspend")
public final class ConvertAudioCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ConvertViewModel viewModel;

    public ConvertAudioCoroutine(ConvertViewModel convertViewModel, Continuation<? super ConvertAudioCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = convertViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ConvertAudioCoroutine(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConvertAudioCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine is resumed with a failure, before any file work starts.
        ResultKt.throwOnFailure(result);
        App app = App.app;
        Context appContext = App.Instance.getAppContext();

        String fileName = FileUtils.createFileName(MediaFileExtension.MP3);

        File outputFile = FileUtils.createFile(appContext, fileName, ".mp3", AppDirs.INTERNAL_FILE);

        ConvertViewModel convertViewModel = viewModel;

        // Divides the stored duration by 1000 for the copy, so 95500 becomes 95.5.
        float durationSeconds = (float) convertViewModel.audio.duration / 1000.0f;
        convertViewModel.convertInfo.copyVideo(new File(convertViewModel.audio.url), outputFile, durationSeconds);

        VideoCopyTask videoCopyTask2 = viewModel.convertInfo;

        long returnCode = videoCopyTask2.executionId;

        if (returnCode == 0) {
            String absolutePath = outputFile.getAbsolutePath();
            String name = outputFile.getName();

            Audio audio = viewModel.audio;
            // Builds a copy of the source Audio carrying the output file's absolute path and name.
            Audio convertedAudio = Audio.copy(audio, absolutePath, name, 0, false, null, null, 16371);

            String message = null;
            VideoCopyTask videoCopyTask3 = null;
            ConvertViewModel.logConvertEvent(convertViewModel, message, videoCopyTask3, convertedAudio, 3);
        } else {
            String method = "convertAudio";
            ConvertViewModel.logConvertEvent(convertViewModel, method, videoCopyTask2, null, 4);
        }
        return Unit.INSTANCE;
    }
}
