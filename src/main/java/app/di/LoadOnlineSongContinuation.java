/*
 * Coroutine body for App's online song load. It asks the App's song repository to make its api
 * ready, then enqueues api.getAllCall() with an app.network4.OnlineMusicCallback that wraps an
 * app.di.OnlineMusicCallback. create and invoke follow the Kotlin suspend-lambda pattern: invoke
 * builds a fresh instance bound to the same App and runs invokeSuspend once with Unit.
 */
package app.di;

import app.network4.ApiServiceProvider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.norderel.addmusictovideo.App;
import com.norderel.addmusictovideo.network.service.SongService;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norderel.addmusictovideo.App$loadOnlineSong$1", f = "App.kt", l = {}, m ="invokeSuspend")
public final class LoadOnlineSongContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final App app;

    public LoadOnlineSongContinuation(App app, Continuation<? super LoadOnlineSongContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.app = app;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadOnlineSongContinuation(this.app, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadOnlineSongContinuation) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(result);
        App app = this.app;
        ApiServiceProvider songRepository = app.songRepository;
        // When ensureApi() returns false, nothing is requested and no callback runs, but the body
        // still returns Unit.
        if (songRepository.ensureApi()) {
            OnlineMusicCallback callback = new OnlineMusicCallback(app);
            SongService api = songRepository.api;
            // With no api object, the callback is invoked with null, and OnlineMusicCallback
            // ignores a null response.
            if (api == null) {
                callback.invoke(null);
            } else {
                api.getAllCall().enqueue(new app.network4.OnlineMusicCallback(callback));
            }
        }
        return Unit.INSTANCE;
    }
}
