/*
 * Coroutine body that checks whether a file exists at the stored path. If it does, it builds
 * waveform data from that file and posts it to the view model's searchResultEvent; if not, it
 * posts null. create copies the captured model and path into a fresh instance for each completion,
 * and invoke calls create and then invokeSuspend with Unit.
 */
package selectmusic;

import waveform.WaveformData;

import kotlin.ResultKt;

import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel$createCheapSoundFile$1", f = "SelectMusicViewModel.kt", m = "invokeSuspend")
public final class CreateCheapSoundFileContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;

    public final SelectMusicViewModel viewModel;

    public CreateCheapSoundFileContinuation(SelectMusicViewModel model, String filePath, Continuation completion) {
        super(2, completion);
        this.path = filePath;
        this.viewModel = model;
    }

    @Override
    public final Object invoke(Object target, Object arg) {
        return ((CreateCheapSoundFileContinuation) (Object) create((CoroutineScope) target, (Continuation) arg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new CreateCheapSoundFileContinuation(viewModel, path, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine was resumed with a failure, so neither branch below runs in
        // that case.
        ResultKt.throwOnFailure(obj);
        if ((new File(this.path)).exists()) {
            // postValue may be called from any thread, and observers receive the value later on
            // the main thread.
            viewModel.searchResultEvent.postValue(WaveformData.create(this.path));
        } else {
            // When no file exists at the path, observers receive null in place of waveform data.
            viewModel.searchResultEvent.postValue(null);
        }
        return Unit.INSTANCE;
    }
}
