/*
 * Builds the same blurred-background composition as the ratio variant, but sized by the editor's
 * current output size from EditorState instead of a preset. A fitted copy of the image is centred
 * over a blurred, centre-cropped copy that fills the frame. The Glide loads block, so the task
 * must run off the main thread. If any step throws, the error is logged and null is returned, and
 * both targets are cleared either way.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import jp.wasabeef.glide.transformations.internal.FastBlur;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;

@DebugMetadata(c = "com.norderel.addmusictovideo.util.BitmapUtils$ratioWithBackgroundBlur$4", f = "BitmapUtils.kt", l = {}, m = "invokeSuspend")
public final class BlurScreenBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String imagePath;

    public BlurScreenBitmapTask(Context context, String imagePath, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.imagePath = imagePath;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BlurScreenBitmapTask(this.context, this.imagePath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BlurScreenBitmapTask) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        FutureTarget foregroundTarget = null;
        FutureTarget backgroundTarget = null;
        try {
            // Read once from whichever of primarySize or secondarySize usePrimarySize selects, so
            // both loads use the same size.
            int videoWidth = EditorState.getVideoWidth();
            int videoHeight = EditorState.getVideoHeight();

            foregroundTarget = ((RequestBuilder) Glide.with(this.context).asBitmap().disallowHardwareConfig().fitCenter()).load(this.imagePath).submit(videoWidth, videoHeight);
            Bitmap bitmap = (Bitmap) foregroundTarget.get();

            // This background request also disables hardware bitmaps, and unlike the ratio task no
            // copy is made before blurring.
            RequestBuilder<Bitmap> bitmapRequestBuilderLoad = Glide.with(this.context).asBitmap().disallowHardwareConfig()
                    .load(this.imagePath);

            backgroundTarget = ((RequestBuilder) bitmapRequestBuilderLoad.centerCrop())
                    .submit(videoWidth, videoHeight);
            Object obj2 = backgroundTarget.get();
            Intrinsics.checkNotNullExpressionValue(
                    obj2,
                    "with(this@ratioWithBackg…                   .get()");
            Bitmap bitmap2 = (Bitmap) obj2;
            // With reuse false, the blur returns a new mutable bitmap and leaves Glide's bitmap
            // untouched, so bitmap2 is reassigned to that result, which the Canvas below can draw
            // on.
            bitmap2 = FastBlur.blur(bitmap2, 25, false);
            Matrix matrix = new Matrix();
            // Centres the foreground: a 720x720 image in a 720x1280 frame is shifted by (0, 280).
            matrix.postTranslate((bitmap2.getWidth() - bitmap.getWidth()) / 2.0f, (bitmap2.getHeight() - bitmap.getHeight()) / 2.0f);
            new Canvas(bitmap2).drawBitmap(bitmap, matrix, new Paint());
            return bitmap2;
        } catch (Exception e) {
            Timber.e(e);
            return null;
        } finally {
            // Runs after the return value is built; the returned bitmap is the blur's own copy, so
            // clearing the Glide targets does not affect it.
            if (foregroundTarget != null) {
                Glide.with(this.context).clear(foregroundTarget);
            }
            if (backgroundTarget != null) {
                Glide.with(this.context).clear(backgroundTarget);
            }
        }
    }
}
