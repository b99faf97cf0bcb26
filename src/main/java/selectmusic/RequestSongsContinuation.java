/*
 * Runs the body of a coroutine started with a SelectMusicViewModel and a result callback. invoke()
 * makes a fresh instance through create() and runs it at once. invokeSuspend() never suspends; it
 * returns Unit after at most starting a request. Depending on songRepository.ensureApi() and
 * whether its api is set, the callback gets null right away. Otherwise the response is handed,
 * once it arrives, to a LoadSongsResultHandler built around the callback.
 */
package selectmusic;

import app.network4.OnlineMusicCallback;

import kotlin.ResultKt;

import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel;
import com.norderel.addmusictovideo.model.OnlineMusicResponse;
import com.norderel.addmusictovideo.network.service.SongService;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Requests all online songs when songRepository is available. When it is not, null is reported to
 * the callback straight away.
 */
@DebugMetadata(c = "com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel$loadSongs$1", f = "SelectMusicViewModel.kt", m = "invokeSuspend")
public final class RequestSongsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectMusicViewModel viewModel;

    public final Function1<OnlineMusicResponse, Unit> callback;

    /**
     * super(2, ...) declares the two-argument form that invoke(scope, continuation) supplies.
     */
    public RequestSongsContinuation(SelectMusicViewModel model, Function1<? super OnlineMusicResponse, Unit> callback, Continuation<? super RequestSongsContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = model;
        this.callback = (Function1<OnlineMusicResponse, Unit>) callback;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        // Each run builds a new instance carrying the same view model and callback, so no
        // instance's state carries over between runs.
        return ((RequestSongsContinuation) (Object) create((CoroutineScope) arg, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        RequestSongsContinuation continuation = new RequestSongsContinuation(viewModel, callback, (Continuation) completion);
        return (Continuation) continuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure; otherwise the argument is unused.
        ResultKt.throwOnFailure(result);

        LoadSongsResultHandler callback;
        SongService api;
        SelectMusicViewModel model = this.viewModel;
        // When ensureApi() returns false, no handler is built and the else branch reports null
        // directly.
        if (model.songRepository.ensureApi()) {
            model = this.viewModel;
            callback = new LoadSongsResultHandler(model, this.callback);
            api = model.songRepository.api;

            // A null api reports null to the callback straight away, instead of the result
            // arriving later through OnlineMusicCallback.
            if (api == null) {
                callback.invoke(null);
            } else {
                // The result arrives asynchronously through OnlineMusicCallback, which wraps the
                // result handler.
                api.getAllCall().enqueue(new OnlineMusicCallback(callback));
            }
        } else {
            // This null goes straight to the raw callback, bypassing LoadSongsResultHandler.
            this.callback.invoke(null);
        }

        // No suspension point comes before this return, so the coroutine completes before any
        // enqueued response arrives.
        return Unit.INSTANCE;
    }
}
