/*
 * Coroutine body that hands one finished BitmapSticker to a handler function. StickerBitmapTarget
 * launches it on a main-dispatcher scope, so the handler runs on the main thread. create builds a
 * fresh copy bound to a new continuation, invoke runs that copy at once, and invokeSuspend does
 * the single step, which has no suspension point.
 */
package app.sticker2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import sticker.BitmapSticker;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.norderel.addmusictovideo.feature.image_to_video.sticker.StickerViewModel$loadSticker$1$onResourceReady$1", f = "StickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadStickerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<BitmapSticker, Unit> handler;
    public final BitmapSticker sticker;

    public LoadStickerCoroutine(Function1<? super BitmapSticker, Unit> function1, BitmapSticker bitmapSticker, Continuation<? super LoadStickerCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.handler = (Function1<BitmapSticker, Unit>) function1;
        this.sticker = bitmapSticker;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument, the coroutine scope, is ignored; only handler and sticker carry over
        // to the copy.
        return (Continuation<Unit>) (Continuation) new LoadStickerCoroutine(handler, sticker, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((LoadStickerCoroutine) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before the handler is ever called.
        ResultKt.throwOnFailure(result);
        handler.invoke(sticker);
        return Unit.INSTANCE;
    }
}
