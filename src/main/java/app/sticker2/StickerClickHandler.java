/*
 * Takes a BitmapSticker built by StickerBitmapTarget and asks the host QuaveRioActivity to select
 * it, reaching the activity through the fragment's lazily cast activity.
 */
package app.sticker2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import sticker.BitmapSticker;

import kotlin.jvm.functions.Function1;

public final class StickerClickHandler extends Lambda implements Function1 {
    public final StickerFragment fragment;

    public StickerClickHandler(StickerFragment stickerFragment) {
        super(1);
        this.fragment = stickerFragment;
    }

    @Override
    public final Object invoke(Object o) {
        BitmapSticker bitmapSticker2 = (BitmapSticker) o;
        // A null sticker is rejected here with an exception before the activity is touched.
        Intrinsics.checkNotNullParameter(bitmapSticker2, "drawableVideoFloatingItem");
        int defaultIndex = StickerFragment.DEFAULT_INDEX;
        this.fragment.getQuaveRioActivity().selectSticker(bitmapSticker2);
        return Unit.INSTANCE;
    }
}
