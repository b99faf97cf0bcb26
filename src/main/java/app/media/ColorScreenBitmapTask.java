/*
 * Builds a still frame at the editor's current output size, with the image fitted inside and
 * centred on a solid colour fill. The size comes from EditorState, using whichever of the primary
 * or secondary resolution is active. The Glide load blocks inside invokeSuspend. Any exception is
 * logged and the result becomes null.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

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
import androidx.core.content.ContextCompat;

@DebugMetadata(c = "com.norderel.addmusictovideo.util.BitmapUtils$ratioWithBackgroundColor$4", f = "BitmapUtils.kt", l = {}, m = "invokeSuspend")
public final class ColorScreenBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String imagePath;
    // Colour resource id, turned into a colour value by ContextCompat.getColor when drawing.
    public final int color;
    public ColorScreenBitmapTask(
            Context context, String str, int i, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.imagePath = str;
        this.color = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ColorScreenBitmapTask(
                this.context,
                this.imagePath,
                this.color, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ColorScreenBitmapTask) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // Read once so the Glide load and the blank canvas share one size.
            int videoWidth = EditorState.getVideoWidth();
            int videoHeight = EditorState.getVideoHeight();

            final Bitmap bitmap = (Bitmap) ((RequestBuilder) Glide.with(this.context).asBitmap().disallowHardwareConfig().fitCenter())
                    .load(this.imagePath)
                    .submit(videoWidth, videoHeight)
                    .get();
            // A mutable frame of exactly the output size; if either dimension is 0, createBitmap
            // throws and the catch turns the result into null.
            Bitmap bitmap2 = Bitmap.createBitmap(videoWidth, videoHeight, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(
                    bitmap2,
                    "createBitmap(width, heig… Bitmap.Config.ARGB_8888)");
            Matrix matrix = new Matrix();
            // Centres the fitted image: a 1280x720 frame with a 405x720 image gives an offset of
            // (437.5, 0).
            matrix.postTranslate((bitmap2.getWidth() - bitmap.getWidth()) / 2.0f, (bitmap2.getHeight() - bitmap.getHeight()) / 2.0f);
            Canvas canvas = new Canvas(bitmap2);
            // The colour is drawn before the image so that it stays behind it.
            canvas.drawColor(ContextCompat.getColor(this.context, this.color));
            canvas.drawBitmap(bitmap, matrix, new Paint());
            return bitmap2;
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }
}
