package selectmusic;

import app.media.t;

import c8.z_2;

import com.norderel.addmusictovideo.feature.audio_select.viewmodel.MyMusicViewModel;

import ih.CoroutineScope;

import java.util.ArrayList;

import core.Unit;
import sg.Continuation;
import ug.DebugMetadata;
import ug.SuspendLambda;
import zg.Function2;

/**
 * Loads every audio from musicRepository and publishes it to musicList. onMusicLoaded runs in a
 * second coroutine that is launched only after the list has been set.
 */
@DebugMetadata(c = "com.norderel.addmusictovideo.feature.audio_select.viewmodel.MyMusicViewModel$loadData$1", f = "MyMusicViewModel.kt", m = "invokeSuspend")
public final class LoadDataContinuation extends SuspendLambda implements Function2 {
    public final MyMusicViewModel viewModel;

    public LoadDataContinuation(MyMusicViewModel model, Continuation<? super LoadDataContinuation> completion) {
        super(completion);
        this.viewModel = model;
    }

    @Override
    public final Object invoke(Object target, Object arg) {
        return ((LoadDataContinuation) (Object) create((CoroutineScope) target, (Continuation) arg)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Ignores value. Each call builds a fresh instance that carries the same view model.
     */
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        LoadDataContinuation continuation = new LoadDataContinuation(viewModel, (Continuation) completion);
        return (Continuation) continuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        z_2.k(result);
        MyMusicViewModel model = this.viewModel;
        ArrayList musicList = model.musicRepository.loadAllAudios();
        model.musicList.k(musicList);
        // This launch comes after musicList is set, so onMusicLoaded always sees the new list.
        t.l(a3.b_2.g(kotlinx.coroutines.internal.k_2.a), null, new LoadDataInnerContinuation(model, null), 3);
        return Unit.INSTANCE;
    }
}
