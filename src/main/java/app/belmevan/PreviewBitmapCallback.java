/*
 * Glide target that shows a loaded bitmap in the activity's ivImage view as soon as the resource
 * is ready.
 */
package app.belmevan;

import android.graphics.Bitmap;

import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class PreviewBitmapCallback extends CustomTarget<Bitmap> {
    public final QuaveRioActivity activity;

    public PreviewBitmapCallback(QuaveRioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        this.activity.getBinding().ivImage.setImageBitmap(resource);
    }

    /**
     * Left empty, so a cleared load does not reset what ivImage currently shows.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
