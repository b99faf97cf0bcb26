/*
 * Callback given to StickerAdapter. It takes a sticker string and a vip flag, switches the
 * fragment to its added-sticker list, and starts a Glide bitmap load of that string. The loaded
 * bitmap reaches StickerClickHandler through StickerBitmapTarget, and the handler asks the host
 * activity to select the new sticker.
 */
package app.sticker2;

import android.content.Context;
import android.graphics.Bitmap;

import com.norderel.addmusictovideo.App;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class StickerLoadCallback extends Lambda implements Function2 {
    public final StickerFragment fragment;

    public StickerLoadCallback(StickerFragment stickerFragment) {
        super(2);
        this.fragment = stickerFragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        String sticker = (String) o;
        // Unboxing throws NullPointerException if the flag arrives null.
        boolean vip = (Boolean) o1;
        Intrinsics.checkNotNullParameter(sticker, "sticker");
        StickerFragment stickerFragment = this.fragment;
        StickerFragment.showRecyclers(stickerFragment);
        StickerViewModel stickerViewModel = (StickerViewModel) stickerFragment.stickerViewModel.getValue();
        StickerClickHandler clickHandler = new StickerClickHandler(stickerFragment);
        App app = App.app;
        // Both Glide and the target use the application context, so the load follows the
        // application's lifecycle rather than the fragment's.
        Context appContext = App.Instance.getAppContext();
        RequestBuilder<Bitmap> request = Glide.with(appContext).asBitmap().load(sticker);
        // The result goes to StickerBitmapTarget on the main thread.
        request.into(new StickerBitmapTarget(appContext, sticker, stickerViewModel, vip, clickHandler));
        return Unit.INSTANCE;
    }
}
