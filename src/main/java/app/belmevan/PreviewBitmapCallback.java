package app.belmevan;

import android.graphics.Bitmap;

import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity;

import target.ResourceTarget;

/**
 * Target for an asynchronous bitmap load. Each delivered bitmap replaces what ivPreview shows; the
 * resource must be a Bitmap, or the cast throws.
 */
public final class PreviewBitmapCallback extends ResourceTarget<Bitmap> {
    public final QuaveRioActivity activity;

    public PreviewBitmapCallback(QuaveRioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceLoaded(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        this.activity.getBinding().ivPreview.setImageBitmap(bitmap);
    }
}
