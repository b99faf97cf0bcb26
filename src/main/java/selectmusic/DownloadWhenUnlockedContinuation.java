/*
 * Coroutine body that sets an online song's status to 1 and publishes the song through the view
 * model's playableState. It then starts DownLoadFileService with the song attached as the
 * "arg_online_song" extra. create passes the same song and model references to each new instance,
 * so a status change made here is seen by any other holder of that song.
 */
package selectmusic;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import kotlin.ResultKt;

import com.norderel.addmusictovideo.App;
import com.norderel.addmusictovideo.feature.audio_select.service.DownLoadFileService;
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel;

import app.media.model.OnlineSong;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel$downloadWhenAllConditionsAreUnlocked$1", f = "SelectMusicViewModel.kt", m = "invokeSuspend")
public final class DownloadWhenUnlockedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnlineSong song;

    public final SelectMusicViewModel viewModel;

    public DownloadWhenUnlockedContinuation(OnlineSong onlineSong, SelectMusicViewModel model, Continuation<? super DownloadWhenUnlockedContinuation> completion) {
        super(2, (Continuation) completion);
        this.song = onlineSong;
        this.viewModel = model;
    }

    @Override
    public final Object invoke(Object target, Object arg) {
        return ((DownloadWhenUnlockedContinuation) (Object) create((CoroutineScope) target, (Continuation) arg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        DownloadWhenUnlockedContinuation continuation = new DownloadWhenUnlockedContinuation(song, viewModel, (Continuation) completion);
        return (Continuation) continuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The status is set before setValue, so observers already see the changed song when they
        // are notified.
        song.status = 1;
        // LiveData.setValue must run on the main thread, so this body has to be launched on a main
        // dispatcher.
        viewModel.playableState.setValue(song);
        App app = App.app;
        Context context = App.Instance.getAppContext();
        Intent intent = new Intent(context, DownLoadFileService.class);
        // putExtra needs the song to be Parcelable or Serializable so the service can read it back
        // under the same key.
        intent.putExtra("arg_online_song", song);
        // From Android O on, a plain startService from the background can be refused, so
        // startForegroundService is used there; a service started this way must then call
        // startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(App.Instance.getAppContext(), intent);
        } else {
            App.Instance.getAppContext().startService(intent);
        }
        return Unit.INSTANCE;
    }
}
