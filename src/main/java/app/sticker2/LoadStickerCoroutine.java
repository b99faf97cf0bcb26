package app.sticker2;

import util.ResultUtils;

import dispatch.CoroutineScope;

import continuations.Continuation;

import sticker.BitmapSticker;

import suspend.DebugMetadata;
import suspend.SuspendLambda;

import core.Unit;

import functions.Function1;
import functions.Function2;

/**
 * Runs the handler with one prepared sticker once the coroutine starts. It has no suspension
 * points.
 */
@DebugMetadata(c = "com.norderel.addmusictovideo.feature.image_to_video.sticker.StickerViewModel$loadSticker$1$onResourceReady$1", f = "StickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadStickerCoroutine extends SuspendLambda implements Function2 {
    public final Function1<BitmapSticker, Unit> $handler;
    public final BitmapSticker $sticker;

    public LoadStickerCoroutine(Function1<? super BitmapSticker, Unit> function1, BitmapSticker bitmapSticker, Continuation<? super LoadStickerCoroutine> continuation) {
        super(continuation);
        this.$handler = (Function1<BitmapSticker, Unit>) function1;
        this.$sticker = bitmapSticker;
    }

    // Each call builds a fresh instance. Handler and sticker are shared, but coroutine state is
    // not.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadStickerCoroutine($handler, $sticker, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be a CoroutineScope or the cast throws. Only its type is
        // checked, and its value is not otherwise used.
        return ((LoadStickerCoroutine) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // If the coroutine was resumed with a failure, that exception is rethrown here and the
        // handler never runs.
        ResultUtils.throwOnFailure($result);
        $handler.invoke($sticker);
        return Unit.INSTANCE;
    }
}
