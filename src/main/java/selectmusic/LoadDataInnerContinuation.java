/*
 * Coroutine body that calls onMusicLoaded on the captured MyMusicViewModel. LoadDataContinuation
 * launches it on the main dispatcher after posting the loaded list.
 */
package selectmusic;

import kotlin.ResultKt;

import com.norderel.addmusictovideo.feature.audio_select.viewmodel.MyMusicViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.norderel.addmusictovideo.feature.audio_select.viewmodel.MyMusicViewModel$loadData$1$1", f = "MyMusicViewModel.kt", m = "invokeSuspend")
public final class LoadDataInnerContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyMusicViewModel viewModel;

    public LoadDataInnerContinuation(MyMusicViewModel model, Continuation<? super LoadDataInnerContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = model;
    }

    @Override
    public final Object invoke(Object target, Object arg) {
        // Builds a fresh instance bound to the given completion and runs it at once, with Unit as
        // the resume value.
        return ((LoadDataInnerContinuation) (Object) create((CoroutineScope) target, (Continuation) arg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Only the view model is captured, so every instance made here acts on the same model.
        return (Continuation) new LoadDataInnerContinuation(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when resumed with a failure, so onMusicLoaded is skipped in that case.
        ResultKt.throwOnFailure(result);
        viewModel.onMusicLoaded();
        return Unit.INSTANCE;
    }
}
