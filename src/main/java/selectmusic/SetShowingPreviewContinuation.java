/*
 * Coroutine body that writes the captured showing flag into the view model's showLoadingDefault
 * LiveData. create rebuilds an instance with the same model and flag for each completion, and
 * invoke runs that instance at once with Unit.
 */
package selectmusic;

import kotlin.ResultKt;

import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel$setShowingPreview$1", f = "SelectMusicViewModel.kt", m = "invokeSuspend")
public final class SetShowingPreviewContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectMusicViewModel viewModel;

    /**
     * Set once in the constructor and copied into each instance made by create, so every run of a
     * given instance writes the same value.
     */
    public final boolean showing;

    public SetShowingPreviewContinuation(SelectMusicViewModel model, boolean showing, Continuation<? super SetShowingPreviewContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = model;
        this.showing = showing;
    }

    @Override
    public final Object invoke(Object target, Object arg) {
        return ((SetShowingPreviewContinuation) (Object) create((CoroutineScope) target, (Continuation) arg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SetShowingPreviewContinuation(viewModel, showing, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // setValue must be called on the main thread, so this body has to be launched on a main
        // dispatcher. LiveData still notifies observers when the new value equals the old one.
        viewModel.showLoadingDefault.setValue(showing);
        return Unit.INSTANCE;
    }
}
