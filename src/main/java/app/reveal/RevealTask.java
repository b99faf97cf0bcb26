/*
 * A timer task that, when it fires, hands a reveal step to the UI thread to show a peek preview
 * over the screen. On the timer's thread it only marks the pending state active, stores the UI
 * runnable in that state and posts it through the options' activity. The runnable acts only if the
 * state is still active when it runs. It cancels the press on the touched view, can replace the
 * overlay background with a blurred, darkened snapshot of the content, animates the preview in and
 * then clears the stored runnable.
 */
package app.reveal;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;

import java.util.TimerTask;

public final class RevealTask extends TimerTask {
    public final PeekPreviewBuilder.PendingState state;
    public final View view;

    public RevealTask(@NonNull PeekPreviewBuilder.PendingState state, @NonNull View view) {
        this.state = state;
        this.view = view;
    }

    @Override
    public final void run() {
        PeekPreviewBuilder.PendingState state = this.state;
        state.active = true;
        Runnable runnable = state.runnable = new Runnable() {
            @Override
            public final void run() {
                final PeekPreviewBuilder.PendingState state = RevealTask.this.state;
                // The flag is checked again on the UI thread: if it was cleared between posting
                // and running, nothing is shown and state.runnable keeps its value.
                if (state.active) {
                    final PeekPreviewBuilder builder = state.builder;
                    PeekPreviewBuilder.RevealListener listener = builder.listener;
                    if (null != listener) listener.onReveal(state.view);
                    builder.overlay.setVisibility(View.VISIBLE);
                    // Cancel the touch still in progress on the pressed view
                    MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0);
                    RevealTask.this.view.onTouchEvent(event);
                    event.recycle();

                    if (builder.blurEnabled) {
                        // Blurred and darkened snapshot of the content becomes the overlay background
                        builder.overlay.setBackground(null);
                        final View overlay = builder.overlay;
                        final PeekPreviewBuilder.PeekPreviewOptions options = builder.options;
                        final Resources resources = options.activity.getResources();
                        final View targetView = builder.content;
                        final Context context = targetView.getContext();
                        final float scale = 0.2f;
                        final float radius = 6.0f;
                        // The content must already be laid out, because a zero width or height
                        // makes Bitmap.createBitmap throw; ARGB_8888 matches the U8_4 element the
                        // blur uses.
                        final Bitmap originalBitmap = Bitmap.createBitmap(targetView.getWidth(), targetView.getHeight(), Bitmap.Config.ARGB_8888);
                        final Canvas canvas = new Canvas(originalBitmap);
                        targetView.draw(canvas);
                        // Blurring a one-fifth copy keeps the work small, and the blur widens once
                        // the drawable is stretched over the overlay; for example, a 1080 by 1920
                        // view is blurred at 216 by 384.
                        final int width = Math.round(originalBitmap.getWidth() * scale);
                        final int height = Math.round(originalBitmap.getHeight() * scale);
                        final Bitmap scaledInputBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, false);
                        final Bitmap outputBitmap = Bitmap.createBitmap(scaledInputBitmap);
                        RenderScript renderScript = RenderScript.create(context);
                        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                        Allocation tmpIn = Allocation.createFromBitmap(renderScript, scaledInputBitmap);
                        Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);
                        // ScriptIntrinsicBlur accepts only radii above 0 and up to 25, and this
                        // radius applies to the reduced bitmap.
                        theIntrinsic.setRadius(radius);
                        theIntrinsic.setInput(tmpIn);
                        theIntrinsic.forEach(tmpOut);
                        tmpOut.copyTo(outputBitmap);
                        // A new RenderScript context is made for each reveal, so its allocations,
                        // script and context are destroyed here once the pixels are copied back.
                        tmpIn.destroy();
                        tmpOut.destroy();
                        theIntrinsic.destroy();
                        renderScript.destroy();
                        Canvas canvas2 = new Canvas(outputBitmap);
                        Paint paint = new Paint();
                        paint.setColor(Color.BLACK);
                        // Multiplying each color channel by 0xAA out of 0xFF darkens the blur to
                        // about two thirds of its brightness, with nothing added.
                        LightingColorFilter colorFilter = new LightingColorFilter(0xAAAAAA, 0);
                        paint.setColorFilter(colorFilter);
                        canvas2.drawBitmap(outputBitmap, new Matrix(), paint);

                        overlay.setBackground(new BitmapDrawable(resources, outputBitmap));
                    }

                    final RevealViews views = builder.views;
                    final View target = views.target;
                    // The target becomes opaque at once; the visible fade comes from the
                    // container's alpha, while the target only scales up to full size.
                    target.setAlpha(1.0f);
                    final ObjectAnimator alpha = ObjectAnimator.ofFloat(views.container, "alpha", 1.0f);
                    alpha.setInterpolator(new OvershootInterpolator(1.2f));
                    final long duration = 275L;
                    alpha.setDuration(duration);
                    final ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(target, "scaleX", 1.0f);
                    scaleUpX.setDuration(duration);
                    final ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(target, "scaleY", 1.0f);
                    scaleUpY.setDuration(duration);
                    // The scale pair and the container fade each last 275 ms, use an overshoot of
                    // 1.2 and start together, but as separate animators.
                    final AnimatorSet set = new AnimatorSet();
                    set.setInterpolator(new OvershootInterpolator(1.2f));
                    set.play(scaleUpX).with(scaleUpY);
                    set.start();
                    alpha.start();

                    final PeekPreviewBuilder peekPreviewBuilder = builder;
                    final RevealTask peekPreviewTouchListener = RevealTask.this;
                    final ViewGroup peekPreviewOptions = peekPreviewBuilder.options.parent;
                    // Stops the parent from intercepting the rest of this gesture, such as a
                    // scroll, while the preview is up; skipped when no parent was given.
                    if (peekPreviewOptions != null) {
                        peekPreviewOptions.requestDisallowInterceptTouchEvent(true);
                    }
                    final PeekPreviewBuilder.PeekPreviewTouch peekPreviewTouch = peekPreviewBuilder.touch;
                    // Records the pressed view as the one the preview's touch handling belongs to.
                    peekPreviewTouch.view = peekPreviewTouchListener.view;

                    RevealTask.this.state.runnable = null;
                }
            }
        };
        state.builder.options.activity.runOnUiThread(runnable);
    }
}
