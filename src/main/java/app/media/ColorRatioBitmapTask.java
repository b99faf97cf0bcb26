/*
 * Builds a still frame at a preset resolution, with the image fitted inside and centred on a solid
 * colour background. The preset is found by matching quality and ratio type against
 * ResolutionPresets.allResolutions. If no preset matches, or if loading or drawing throws, the
 * result is null after logging. The Glide load blocks inside invokeSuspend, so the coroutine must
 * run off the main thread; create and invoke only rebuild the task with a fresh continuation and
 * start it.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import editor.model.Quality;
import editor.model.Resolution;
import editor.model.ResolutionPresets;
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
import androidx.core.content.ContextCompat;

@DebugMetadata(c = "com.norderel.addmusictovideo.util.BitmapUtils$ratioWithBackgroundColor$2", f = "BitmapUtils.kt", l = {}, m = "invokeSuspend")
public final class ColorRatioBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // A colour resource id, resolved through ContextCompat.getColor at draw time, not a packed
    // ARGB value.
    public final int color;
    public final Quality ratioGroup;
    public final int ratioIndex;
    public final Context context;
    public final String imagePath;

    // The parameter order differs from the field order: colour comes first, then context, group,
    // ratio index and image path, and create passes them in this same order.
    public ColorRatioBitmapTask(
            int i,
            Context context,
            Quality group,
            int i2,
            String str,
            Continuation continuation) {
        super(2, continuation);
        this.ratioGroup = group;
        this.ratioIndex = i2;
        this.context = context;
        this.imagePath = str;
        this.color = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ColorRatioBitmapTask(
                this.color,
                this.context,
                this.ratioGroup,
                this.ratioIndex,
                this.imagePath,
                continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ColorRatioBitmapTask) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // Look up the preset matching the requested quality and ratio.
            Iterator it = ResolutionPresets.allResolutions.iterator();
            Object next = null;
            // The first matching preset wins; next is reset to null when the list runs out, so a
            // missing preset falls through to the null return.
            do {
                if (it.hasNext()) {
                    next = it.next();
                    Resolution resolution = (Resolution) next;

                    if (this.ratioGroup == resolution.quality
                            && this.ratioIndex == resolution.ratioType) break;
                } else {
                    next = null;
                    break;
                }
            } while (true);
            final editor.model.Resolution bucketResolution = (editor.model.Resolution) next;

            if (bucketResolution != null) {
                final Context context = this.context;
                final String str = this.imagePath;
                // Blocks until Glide delivers the image scaled to fit inside the preset size,
                // which can leave it smaller than the preset on one side.
                final Bitmap bitmap =
                        (Bitmap) ((RequestBuilder) Glide.with(context).asBitmap().disallowHardwareConfig().fitCenter())
                                .load(str)
                                .submit(
                                        bucketResolution.width,
                                        bucketResolution.height)
                                .get();
                // A new blank canvas of exactly the preset size; because it is freshly created it
                // is mutable, as Canvas requires.
                Bitmap bitmap2 =
                        Bitmap.createBitmap(
                                bucketResolution.width,
                                bucketResolution.height,
                                Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(
                        bitmap2,
                        "createBitmap(width, heig… Bitmap.Config.ARGB_8888)");
                Matrix matrix = new Matrix();
                // Centring offsets: a 720x720 image on a 1280x720 preset lands at (280, 0).
                matrix.postTranslate(
                        (bitmap2.getWidth() - bitmap.getWidth()) / 2.0f,
                        (bitmap2.getHeight() - bitmap.getHeight()) / 2.0f);
                Canvas canvas = new Canvas(bitmap2);
                // The fill is drawn first and the image second; in the other order the colour
                // would paint over the image.
                canvas.drawColor(ContextCompat.getColor(context, this.color));
                canvas.drawBitmap(bitmap, matrix, new Paint());
                return bitmap2;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }
}
