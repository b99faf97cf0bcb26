/*
 * Coroutine body that loads every audio from MyMusicViewModel's repository and posts the list to
 * musicList. It then launches LoadDataInnerContinuation in a new main-dispatcher scope, so
 * onMusicLoaded runs on the main thread. The load itself runs on whichever dispatcher this body
 * was launched with.
 */
package selectmusic;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.ResultKt;

import com.norderel.addmusictovideo.feature.audio_select.viewmodel.MyMusicViewModel;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "com.norderel.addmusictovideo.feature.audio_select.viewmodel.MyMusicViewModel$loadData$1", f = "MyMusicViewModel.kt", m = "invokeSuspend")
public final class LoadDataContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyMusicViewModel viewModel;

    public LoadDataContinuation(MyMusicViewModel model, Continuation<? super LoadDataContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = model;
    }

    @Override
    public final Object invoke(Object target, Object arg) {
        return ((LoadDataContinuation) (Object) create((CoroutineScope) target, (Continuation) arg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new LoadDataContinuation(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MyMusicViewModel model = this.viewModel;
        // loadAllAudios is a plain call that does not suspend, so it holds this coroutine's thread
        // until it returns the list.
        ArrayList musicList = model.musicRepository.loadAllAudios();
        // postValue is used because this body may run off the main thread; observers get the list
        // later, on the main thread.
        model.musicList.postValue(musicList);
        // The scope is newly created with its own Job, so the inner coroutine is not a child of
        // this one and is not cancelled along with it. Passing null as the completion is fine
        // because launch binds the real one through create.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDataInnerContinuation(model, null));
        return Unit.INSTANCE;
    }
}
