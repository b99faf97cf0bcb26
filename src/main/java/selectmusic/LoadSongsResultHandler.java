/*
 * Callback that first passes a possibly null OnlineMusicResponse to the wrapped callback. When the
 * response is non-null, it also launches LoadSongsContinuation on a new IO-dispatched scope with
 * the view model and that response.
 */
package selectmusic;

import kotlin.coroutines.EmptyCoroutineContext;

import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel;
import com.norderel.addmusictovideo.model.OnlineMusicResponse;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class LoadSongsResultHandler extends Lambda implements Function1 {
    public final Function1<OnlineMusicResponse, Unit> callback;

    public final SelectMusicViewModel viewModel;

    public LoadSongsResultHandler(SelectMusicViewModel model, Function1 callback) {
        super(1);
        this.callback = callback;
        this.viewModel = model;
    }

    @Override
    public final Object invoke(Object arg) {
        OnlineMusicResponse response = (OnlineMusicResponse) arg;
        // The wrapped callback runs first and also receives null, before any background work
        // starts.
        this.callback.invoke(response);

        // A null response ends here, so LoadSongsContinuation only ever gets a non-null response.
        if (response != null) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSongsContinuation(viewModel, response, null));
        }

        return Unit.INSTANCE;
    }
}
