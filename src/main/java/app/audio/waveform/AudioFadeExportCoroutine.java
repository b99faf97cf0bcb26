/*
 * Runs an audio fade export as a coroutine body for the view model it holds. It marks the model as
 * fading, pauses playback, and writes a faded copy of the mixer item's original audio to a
 * time-named file under the app's audio_dir. It then either posts an updated mixer item or posts
 * true to boolState. create builds a fresh instance bound to the same view model, invoke runs it,
 * and invokeSuspend does all the work with no suspension point. The fade-in and fade-out LiveData
 * values must be non-null when the export starts.
 */
package app.audio.waveform;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.media.MediaStoreUtils;

import app.media.model.Audio;

import app.preview.AudioMixerItem;

import app.ffmpeg.AudioFadeTask;

import kotlin.ResultKt;

import com.norderel.addmusictovideo.feature.video_edit.ui.fade.AudioFadeViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(
        c = "com.norderel.addmusictovideo.feature.video_edit.ui.fade.AudioFadeViewModel$export$1",
        f = "AudioFadeViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AudioFadeExportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioFadeViewModel viewModel;

    // The 2 passed to super is the arity of the lambda, matching the two arguments invoke takes.
    public AudioFadeExportCoroutine(AudioFadeViewModel audioFadeViewModel, Continuation<? super AudioFadeExportCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = audioFadeViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AudioFadeExportCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AudioFadeExportCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value encodes a failure; otherwise the value is ignored.
        ResultKt.throwOnFailure(obj);
        AudioFadeViewModel audioFadeViewModel = this.viewModel;
        audioFadeViewModel.isFading = true;
        audioFadeViewModel.playerWrapper.pause();
        Context context = audioFadeViewModel.getApplication();
        // The output name is the current time in milliseconds plus the source file's extension.
        // For example, a source of song.mp3 at time 1234 gives 1234.mp3.
        long currentTimeMillis = System.currentTimeMillis();
        String name = FilesKt.getExtension(new File(viewModel.getAudioMixerItem().originalAudio.url));
        StringBuilder sb = new StringBuilder();
        sb.append(currentTimeMillis);
        sb.append('.');
        sb.append(name);
        String name2 = sb.toString();
        Intrinsics.checkNotNullParameter(name2, "name");
        // audio_dir sits in the app's private files directory and is created along with any
        // missing parents.
        File file = new File(context.getFilesDir(), "audio_dir");
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(file, name2);
        // A leftover file with the same name is deleted so the export starts from an empty path.
        if (file2.exists()) {
            file2.delete();
        }
        File file3 = new File(viewModel.getAudioMixerItem().originalAudio.url);
        AudioFadeTask repository = viewModel.repository;
        LiveData<Float> liveData = viewModel.fadeInState;
        Float fadeIn = liveData.getValue();
        Intrinsics.checkNotNull(fadeIn);
        float floatValue = fadeIn.floatValue();
        LiveData<Float> liveData2 = viewModel.fadeOutState;
        Float fadeOut = liveData2.getValue();
        Intrinsics.checkNotNull(fadeOut);
        // Duration is held in milliseconds and passed to fadeAudio in seconds. For example, 95500
        // becomes 95.5f.
        repository.fadeAudio(file3, file2, floatValue, fadeOut.floatValue(), ((float) viewModel.getAudioMixerItem().originalAudio.duration) / 1000.0f);
        // executionId is read after fadeAudio returns. Only 0 leads on to the duration check; any
        // other value posts true to boolState.
        int i = viewModel.repository.executionId;
        MutableLiveData<Boolean> boolState = viewModel.boolState;
        if (i == 0) {
            long audioDurationMs = MediaStoreUtils.getAudioDurationMs(file2.getAbsolutePath());
            // A non-positive duration measured on the written file posts true to boolState instead
            // of replacing the item.
            if (audioDurationMs > 0) {
                // The new Audio points at the exported file and takes its measured length,
                // narrowed from long to int.
                Audio copy = Audio.copy(viewModel.getAudioMixerItem().audio, file2.getAbsolutePath(), null, (int) audioDurationMs, false, null, null, 16363);
                AudioMixerItem item = viewModel.getAudioMixerItem();
                Float fadeInValue = liveData.getValue();
                Intrinsics.checkNotNull(fadeInValue);
                Float fadeOutValue = liveData2.getValue();
                Intrinsics.checkNotNull(fadeOutValue);
                // The updated mixer item carries the new audio and the fade values, read again
                // from the LiveData.
                AudioMixerItem copy2 = AudioMixerItem.copy(item, copy, 0, 0, fadeInValue.floatValue(), fadeOutValue.floatValue(), 0, 3709);
                // isFading is cleared before posting on every branch, so observers handling the
                // post already see it false.
                viewModel.isFading = false;
                viewModel.audioMixerItemState.postValue(copy2);
            } else {
                viewModel.isFading = false;
                boolState.postValue(true);
            }
        } else {
            viewModel.isFading = false;
            boolState.postValue(true);
        }
        return Unit.INSTANCE;
    }
}
