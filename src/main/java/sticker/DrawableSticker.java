/*
 * Edit item that draws a drawable through its matrix and forwards touch events to an optional
 * listener. drawHighlight also marks a point with a circle before drawing the drawable. Bounds
 * come from the drawable's intrinsic size at construction.
 */
package sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.norderel.addmusictovideo.framework.texttovideo.TextListToVideoView;

import textedit.EditItem;

public final class DrawableSticker extends EditItem implements TextTouchListener{
    /**
     * When null, touch events reach no one; each onTouch method checks it before forwarding.
     */
    public TextTouchListener listener;
    public final Drawable drawable;
    public final Rect bounds;
    /**
     * Highlight circle center, in canvas coordinates that the matrix does not transform;
     * drawHighlight reads it.
     */
    public float centerX;
    public float centerY;
    public final float radius;

    public int layer = 0;

    public DrawableSticker(Drawable drawable, int layer) {
        this.drawable = drawable;
        this.bounds = new Rect(0, 0, this.getWidth(), this.getHeight());
        // Fixed radius of 30 canvas units for the highlight circle.
        this.radius= 30f;
        this.layer = layer;
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(this.matrix);
        this.drawable.setBounds(this.bounds);
        this.drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public final int getHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public final int getWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public final void onTouchDown(TextListToVideoView view, MotionEvent event) {
        if (listener != null) {
            listener.onTouchDown(view, event);
        }
    }

    @Override
    public final void onTouchMove(TextListToVideoView view, MotionEvent event) {
        if (listener != null) {
            listener.onTouchMove(view, event);
        }
    }

    @Override
    public final void onTouchUp(TextListToVideoView view, MotionEvent event) {
        if (listener != null) {
            listener.onTouchUp(view, event);
        }
    }



    public final void drawHighlight(Canvas canvas, Paint paint) {

        // The circle is drawn before the matrix is applied, so it stays at centerX, centerY
        // whatever the sticker's transform, beneath the drawable.
        canvas.drawCircle(centerX, centerY, radius, paint);
        canvas.save();
        canvas.concat(this.matrix);
        this.drawable.setBounds(this.bounds);
        this.drawable.draw(canvas);
        canvas.restore();

    }
}
