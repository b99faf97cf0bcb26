/*
 * Coroutine body for the view model's prepareVideo. It picks the preview or applied canvas type
 * and stores the SD preset for that ratio in EditorState.primarySize. It then applies the view
 * model's current transition again. There are no suspension points, so invokeSuspend runs straight
 * through in one call.
 */
package app.belmevan;

import app.media.EditorState;

import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel;

import editor.model.Quality;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel$prepareVideo$1", f = "QuaveRioViewModel.kt", l = {}, m = "invokeSuspend")
public final class PrepareVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QuaveRioViewModel model;
    public final boolean isPreview;

    public PrepareVideoCoroutine(boolean isPreview, QuaveRioViewModel quaveRioViewModel, Continuation<? super PrepareVideoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.isPreview = isPreview;
        this.model = quaveRioViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PrepareVideoCoroutine(this.isPreview, this.model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance through create for each launch, copying the captured flag
        // and model, so each run starts from the beginning.
        return ((PrepareVideoCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);;
        // isPreview selects canvasType; otherwise appliedCanvasType decides the ratio.
        int i = this.isPreview ? this.model.canvasType : this.model.appliedCanvasType;
        Quality quality = Quality.SD;
        // Quality is fixed at SD here, whatever quality is chosen for export.
        EditorState.primarySize = this.model.findPresetForRatio(quality, i);
        // The stored transition is applied again after the size has been written.
        this.model.applyTheme(this.model.transition);
        return Unit.INSTANCE;
    }
}
