package selectmusic;

import app.media.t;

import c8.z_2;

import com.norderel.addmusictovideo.App;
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel;
import com.norderel.addmusictovideo.model.OnlineMusicResponse;

import ih.CoroutineScope;
import ih.i0_2;

import core.Unit;
import sg.Continuation;
import ug.DebugMetadata;
import ug.SuspendLambda;
import zg.Function1;
import zg.Function2;

/**
 * Makes sure remote config has been fetched before songs are loaded. In both branches
 * LoadSongsContinuation2 is launched with the same callback.
 */
@DebugMetadata(c = "com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel$loadOnlineSong$2", f = "SelectMusicViewModel.kt", m = "invokeSuspend")
public final class LoadOnlineSongContinuation extends SuspendLambda implements Function2 {
    public final SelectMusicViewModel viewModel;

    public final Function1<OnlineMusicResponse, Unit> callback;

    public LoadOnlineSongContinuation(SelectMusicViewModel model, Function1<? super OnlineMusicResponse, Unit> callback, Continuation<? super LoadOnlineSongContinuation> completion) {
        super(completion);
        this.viewModel = model;
        this.callback = (Function1<OnlineMusicResponse, Unit>) callback;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        return ((LoadOnlineSongContinuation) (Object) create((CoroutineScope) arg, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        LoadOnlineSongContinuation continuation = new LoadOnlineSongContinuation(viewModel, callback, (Continuation) completion);
        return (Continuation) continuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        z_2.k(result);
        App app = App.app;
        App current = App.Instance.getApp();
        // An empty pendingValue is treated as meaning remote config has not been fetched yet.
        boolean empty = current.pendingValue.length() == 0;


        final SelectMusicViewModel model = this.viewModel;
        final Function1<OnlineMusicResponse, Unit> callback = this.callback;

        Object outcome;
        if (empty) {

            // This returns at once. Songs are loaded later, from the handler, once the fetch
            // reports back.
            current.fetchRemoteConfig(new LoadOnlineSongResultHandler(model, callback));

            outcome = Unit.INSTANCE;

        } else {

            model.getClass();
            outcome = t.l(a3.b_2.g(i0_2.b), null, new LoadSongsContinuation2(model, callback, null), 3);
        }

        return outcome;
    }
}
