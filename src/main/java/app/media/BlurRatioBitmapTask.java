/*
 * Builds a still frame at a preset resolution: the image is fitted inside the frame and drawn
 * centred over a blurred, centre-cropped copy of itself that fills the rest. create binds a new
 * continuation, invoke starts the task, and invokeSuspend does the blocking Glide loads, so it
 * must run off the main thread. It returns null when no preset matches the requested ratio or when
 * any step throws. In both cases it still clears whichever Glide targets were started.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import editor.model.Quality;
import editor.model.ResolutionPresets;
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

import java.util.Iterator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;

@DebugMetadata(c = "com.norderel.addmusictovideo.util.BitmapUtils$ratioWithBackgroundBlur$2", f = "BitmapUtils.kt", l = {}, m = "invokeSuspend")
public final class BlurRatioBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Together with ratioIndex, this selects the preset from ResolutionPresets.allResolutions;
    // both must equal a preset's quality and ratioType.
    public final Quality ratioGroup;
    public final int ratioIndex;
    public final Context context;
    public final String imagePath;

    public BlurRatioBitmapTask(
            Context context, Quality ratioGroup, int i, String str, Continuation continuation) {
        super(2, continuation);
        this.ratioGroup = ratioGroup;
        this.ratioIndex = i;
        this.context = context;
        this.imagePath = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BlurRatioBitmapTask(
                this.context, this.ratioGroup, this.ratioIndex, this.imagePath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BlurRatioBitmapTask) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        // Declared outside the try so that finally can clear whichever loads were actually
        // submitted.
        FutureTarget foregroundTarget = null;
        FutureTarget backgroundTarget = null;
        ResultKt.throwOnFailure(obj);
        try {
            // Look up the preset matching the requested quality and ratio.
            Iterator it = ResolutionPresets.allResolutions.iterator();
            // Linear search that stops at the first preset matching both fields; obj2 is set to
            // null when the list runs out, which leads to the null return.
            do {
                if (it.hasNext()) {
                    obj2 = it.next();
                    editor.model.Resolution bucketResolution = (editor.model.Resolution) obj2;
                    if (this.ratioGroup == bucketResolution.quality
                            && this.ratioIndex == bucketResolution.ratioType) {
                        break;
                    }
                } else {
                    obj2 = null;
                    break;
                }
            } while (true);

            final editor.model.Resolution bucketResolution2 = (editor.model.Resolution) obj2;
            if (bucketResolution2 != null) {
                Context context = this.context;
                final String str = this.imagePath;
                int width = bucketResolution2.width;
                int height = bucketResolution2.height;
                // fitCenter scales the image to fit inside width x height and keeps its aspect, so
                // one side may come out shorter: a 2160x2160 image in a 1280x720 preset gives
                // 720x720.
                foregroundTarget =
                        ((RequestBuilder) Glide.with(context).asBitmap().disallowHardwareConfig().fitCenter())
                                .load(str)
                                .submit(width, height);
                // get() blocks until the load finishes and throws on failure, which the catch
                // below logs.
                Bitmap bitmap = (Bitmap) foregroundTarget.get();
                RequestBuilder<Bitmap> backgroundRequest = Glide.with(context).asBitmap().load(str);
                // centerCrop fills the whole width x height and cuts off any overflow, so this
                // layer becomes the full-size canvas.
                backgroundTarget =
                        ((RequestBuilder) backgroundRequest.centerCrop())
                                .submit(width, height);
                Object obj3 = backgroundTarget.get();
                Intrinsics.checkNotNullExpressionValue(obj3, "with(this@ratioWithBackg…                   .get()");
                // Canvas needs a mutable bitmap, and the blur below writes in place, so a mutable
                // ARGB_8888 copy is made rather than changing the bitmap Glide owns and later
                // clears.
                Bitmap bitmap2 = ((Bitmap) obj3).copy(Bitmap.Config.ARGB_8888, true);
                // With reuse set to true, the blur writes into bitmap2 itself, so its return value
                // is not needed; 25 is the blur radius.
                FastBlur.blur(bitmap2, 25, true);
                Matrix matrix = new Matrix();
                // Centres the foreground on the background: a 720x720 image over a 1280x720
                // background is shifted by (280, 0).
                matrix.postTranslate(
                        (bitmap2.getWidth() - bitmap.getWidth()) / 2.0f,
                        (bitmap2.getHeight() - bitmap.getHeight()) / 2.0f);
                new Canvas(bitmap2).drawBitmap(bitmap, matrix, new Paint());
                return bitmap2;
            }
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            // Clearing hands the bitmaps back to Glide. This runs after drawing has finished, and
            // the returned bitmap is a copy, so it stays valid.
            if (foregroundTarget != null) {
                Glide.with(this.context).clear(foregroundTarget);
            }
            if (backgroundTarget != null) {
                Glide.with(this.context).clear(backgroundTarget);
            }
        }
        return null;
    }
}
