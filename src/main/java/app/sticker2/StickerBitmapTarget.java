/*
 * Glide target that receives a decoded sticker bitmap and wraps it as a BitmapSticker. The sticker
 * carries the sticker string, the view model's current selectedIndex and the vip flag, and is then
 * passed to the handler. The handler call is launched as a coroutine on the main dispatcher, so it
 * runs on the main thread whichever thread delivers the bitmap.
 */
package app.sticker2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScopeKt;

import sticker.BitmapSticker;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class StickerBitmapTarget extends CustomTarget<Bitmap> {
    public final Context context;
    public final String sticker;
    public final StickerViewModel viewModel;
    public final boolean vip;
    public final Function1<BitmapSticker, Unit> handler;

    public StickerBitmapTarget(Context context, String sticker, StickerViewModel stickerViewModel, boolean vip, StickerClickHandler clickHandler) {
        super();
        this.context = context;
        this.sticker = sticker;
        this.viewModel = stickerViewModel;
        this.vip = vip;
        this.handler = clickHandler;
    }

    @Override
    public final void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        Bitmap bitmap = obj;
        BitmapDrawable drawable = new BitmapDrawable(this.context.getResources(), bitmap);
        // selectedIndex is read when the bitmap arrives, not when the load started, so a change
        // made in between is the value the sticker carries.
        int selectedIndex = this.viewModel.selectedIndex;
        boolean vip = this.vip;
        String sticker = this.sticker;
        BitmapSticker bitmapSticker = new BitmapSticker(drawable, sticker, selectedIndex, vip);
        CoroutineDispatcher scheduler = Dispatchers.getDefault();
        // A new scope is made for every bitmap and is not cancelled here; the launched coroutine
        // ends after its single handler call.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        Function1<BitmapSticker, Unit> handler = this.handler;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadStickerCoroutine(handler, bitmapSticker, null));
    }

    /**
     * Left empty: the target keeps no field pointing at the bitmap, so there is nothing to drop
     * when Glide clears the load.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
