/*
 * Runs a trim export as a coroutine body. It pauses the view model's player, converts the current
 * position and end value from milliseconds to seconds, trims the source audio into a new file
 * under the app's files directory, and reports the outcome through the view model's LiveData.
 * create builds a fresh instance bound to the same view model and a new continuation. invoke calls
 * create, then runs invokeSuspend with Unit. The body reads and writes view model fields directly,
 * so it shares that state with the view model.
 */
package app.trim;

import app.media.MediaStoreUtils;
import app.media.model.Audio;

import kotlin.ResultKt;

import com.norderel.addmusictovideo.App;
import com.norderel.addmusictovideo.feature.video_edit.ui.trim.TrimAudioViewModel;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(
        c = "com.norderel.addmusictovideo.feature.video_edit.ui.trim.TrimAudioViewModel$export$1",
        f = "TrimAudioViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
/* compiled from: TrimAudioViewModel.kt */
public final class ExportAudioSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrimAudioViewModel viewModel;

    public ExportAudioSuspendLambda(TrimAudioViewModel trimAudioViewModel, Continuation<? super ExportAudioSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = trimAudioViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ExportAudioSuspendLambda(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ExportAudioSuspendLambda) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        float endInSeconds;
        // Rethrows if the resumed result carries a failure, before any work starts.
        ResultKt.throwOnFailure(result);
        this.viewModel.isPlaying = true;
        this.viewModel.getPlayerWrapper().pause();
        // Both values are in milliseconds. For example, a position of 2500 becomes 2.5 seconds and
        // an end value of 10000 becomes 10.0.
        float startInSeconds = this.viewModel.currentPosition / 1000.0f;
        endInSeconds = this.viewModel.endValue / 1000.0f;
        App app = (App) this.viewModel.getApplication();
        // The name is the current time in milliseconds plus the source file's extension, so an
        // .mp3 source yields the timestamp followed by ".mp3".
        String outputAudioFilePath = String.valueOf(System.currentTimeMillis()) + "." + FilesKt.getExtension(new File(this.viewModel.audioItem.getUrl()));
        final File outputAudioFile = new File(app.getFilesDir(), "audio_dir");
        // Creates the audio_dir folder when it is absent; the return value of mkdirs is not
        // checked.
        if (!outputAudioFile.exists()) {
            outputAudioFile.mkdirs();
        }
        File outputAudioFile2 = new File(outputAudioFile, outputAudioFilePath);
        // Removes any same-named file first, so the trim writes to a fresh path.
        if (outputAudioFile2.exists()) {
            outputAudioFile2.delete();
        }
        this.viewModel.repository.trimAudio(startInSeconds, endInSeconds, new File(this.viewModel.audioItem.getUrl()), outputAudioFile2, null);
        // The success path runs only when the repository's executionId reads 0 after trimAudio
        // returns. Any other value, or a measured duration of 0 or less, posts TRUE to
        // isLoadingState instead.
        if (this.viewModel.repository.executionId == 0) {
            long durationInMilliseconds = MediaStoreUtils.getAudioDurationMs(outputAudioFile2.getAbsolutePath());
            if (durationInMilliseconds > 0) {
                this.viewModel.isPlaying = false;
                // Posts a copy of the audio item with the new path and with the duration cast to
                // int. postValue allows this from a background thread.
                this.viewModel.audioItemLiveData.postValue(Audio.copy(this.viewModel.audioItem, outputAudioFile2.getAbsolutePath(), null, (int) durationInMilliseconds, false, null, null, 16363));
            } else {
                this.viewModel.isPlaying = false;
                this.viewModel.isLoadingState.postValue(Boolean.TRUE);
            }
        } else {
            this.viewModel.isPlaying = false;
            this.viewModel.isLoadingState.postValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
