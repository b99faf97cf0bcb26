/*
 * Handles the online music response. A non-null response is saved by launching
 * SaveOnlineSongCoroutine on a new IO-dispatcher scope. A null response, which
 * LoadOnlineSongContinuation passes when no api exists, does nothing.
 */
package app.di;

import com.norderel.addmusictovideo.App;
import com.norderel.addmusictovideo.model.OnlineMusicResponse;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class OnlineMusicCallback extends Lambda implements Function1 {
    public final App app;

    public OnlineMusicCallback(App app) {
        super(1);
        this.app = app;
    }

    @Override
    public final Object invoke(Object responseObj) {
        OnlineMusicResponse response = (OnlineMusicResponse) responseObj;
        if (response != null) {
            // Each response gets a new CoroutineScope, so nothing here cancels the launched job,
            // and invoke returns before the save finishes.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveOnlineSongCoroutine(this.app, response, null));
        }
        return Unit.INSTANCE;
    }
}
