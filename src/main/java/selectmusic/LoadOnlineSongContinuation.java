/*
 * Coroutine body that reads the App's pendingValue to decide whether songs can be requested at
 * once or must wait for fetchRemoteConfig to report back. In either branch it passes the captured
 * view model and callback on unchanged.
 */
package selectmusic;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.ResultKt;

import com.norderel.addmusictovideo.App;
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel;
import com.norderel.addmusictovideo.model.OnlineMusicResponse;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Makes sure remote config has been fetched before songs are loaded. In both branches
 * RequestSongsContinuation is launched with the same callback.
 */
@DebugMetadata(c = "com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel$loadOnlineSong$2", f = "SelectMusicViewModel.kt", m = "invokeSuspend")
public final class LoadOnlineSongContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectMusicViewModel viewModel;

    public final Function1<OnlineMusicResponse, Unit> callback;

    public LoadOnlineSongContinuation(SelectMusicViewModel model, Function1<? super OnlineMusicResponse, Unit> callback, Continuation<? super LoadOnlineSongContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = model;
        this.callback = (Function1<OnlineMusicResponse, Unit>) callback;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        return ((LoadOnlineSongContinuation) (Object) create((CoroutineScope) arg, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new LoadOnlineSongContinuation(viewModel, callback, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        App app = App.app;
        App current = App.Instance.getApp();
        // A length of 0 is the cue to fetch remote config first. pendingValue must be non-null
        // here, or length() throws.
        boolean empty = current.pendingValue.length() == 0;


        final SelectMusicViewModel model = this.viewModel;
        final Function1<OnlineMusicResponse, Unit> callback = this.callback;

        Object outcome;
        if (empty) {

            // This body does not suspend on the fetch. Songs are requested only when
            // fetchRemoteConfig invokes the handler.
            current.fetchRemoteConfig(new LoadOnlineSongResultHandler(model, callback));

            outcome = Unit.INSTANCE;

        } else {

            // getClass() throws NullPointerException when model is null, before anything is
            // launched.
            model.getClass();
            // In this branch the launched Job is the body's result, while the other branch returns
            // Unit. Because the IO scope is new, the request is not a child of this coroutine.
            outcome = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestSongsContinuation(model, callback, null));
        }

        return outcome;
    }
}
