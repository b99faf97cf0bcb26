/*
 * Callback handed to fetchRemoteConfig. It unboxes the Boolean it receives but ignores its value,
 * so it always launches RequestSongsContinuation on a new IO-dispatched scope with the captured
 * view model and callback. Any argument that is not a Boolean throws ClassCastException.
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

public final class LoadOnlineSongResultHandler extends Lambda implements Function1 {
    public final SelectMusicViewModel viewModel;

    public final Function1<OnlineMusicResponse, Unit> callback;

    public LoadOnlineSongResultHandler(SelectMusicViewModel model, Function1<? super OnlineMusicResponse, Unit> callback) {
        super(1);
        this.viewModel = model;
        this.callback = (Function1<OnlineMusicResponse, Unit>) callback;
    }

    @Override
    public final Object invoke(Object arg) {
        ((Boolean) arg).booleanValue();

        SelectMusicViewModel model = viewModel;
        Function1<OnlineMusicResponse, Unit> callback = this.callback;

        model.getClass();
        // The new scope has its own Job, so the request is not cancelled with any caller's scope,
        // and invoke returns Unit without waiting for it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestSongsContinuation(model, callback, null));

        return Unit.INSTANCE;
    }
}
