/*
 * Writes a formatted frame-rate and resolution line into a warning row's tvFrame.
 * WarningBindCoroutine creates and launches it on the main dispatcher after reading the values off
 * the main thread. create copies the captured binding, context and values into a fresh instance.
 * invoke builds that instance and runs invokeSuspend directly, which has no suspension point and
 * so finishes in one step.
 */
package app.videoselect;

import android.content.Context;
import android.widget.TextView;

import app.binding.ItemWarningVideoBinding;
import app.media.model.Resolution;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine that sets frame rate text on UI thread.
 */
@DebugMetadata(c = "com.norderel.addmusictovideo.feature.video_select.SelectedVideoWarningAdapter$bindData$1$1", f = "SelectedVideoWarningAdapter.kt", l = {}, m = "invokeSuspend")
public final class FrameRateTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The row binding and context captured when the coroutine is built; the binding may belong to
    // a recycled row by the time this runs.
    public final ItemWarningVideoBinding binding;
    public final Context context;
    // A frame rate of 0 means none was found, and it is shown as read.
    public final int frameRate;
    public final Resolution resolution;

    public FrameRateTextCoroutine(ItemWarningVideoBinding binding, Context context, int frameRate, Resolution resolution, Continuation<? super FrameRateTextCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.binding = binding;
        this.context = context;
        this.frameRate = frameRate;
        this.resolution = resolution;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is not used, because the text update only needs the captured values.
        return (Continuation<Unit>) (Continuation) new FrameRateTextCoroutine(this.binding, this.context, this.frameRate, this.resolution, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FrameRateTextCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine was resumed with a failure, so no text is written in that
        // case.
        ResultKt.throwOnFailure(result);
        TextView textView = this.binding.tvFrame;
        Context context = this.context;
        // The order frame rate, width, height must match the placeholders of the frame_rate string
        // resource, for example 30, 1920, 1080.
        Object[] objArr = {new Integer(this.frameRate), this.resolution.width, this.resolution.height};
        textView.setText(context.getString(com.supereffect.musictovideo.videoeditor.R.string.frame_rate, objArr));
        return Unit.INSTANCE;
    }
}
