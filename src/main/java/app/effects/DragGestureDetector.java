package app.effects;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Follows a drag by the focus point of the fingers on a view: each move reports, through the
 * listener, how far the focus moved since the previous event (delta, also named moveDelta).
 */
public final class DragGestureDetector {
    public final DragListener listener;
    public final PointF delta = new PointF();
    public final PointF moveDelta = delta;
    private float lastX;
    private float lastY;

    /**
     * Hears each move; subclasses override the callback they use.
     */
    public abstract static class DragListener {
        public void onScale(DragGestureDetector detector) {
        }

        public void onDrag(DragGestureDetector detector) {
        }
    }

    public DragGestureDetector(DragListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // The focus is the mean of the fingers still down; a finger going up is left out.
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sumX = 0f;
        float sumY = 0f;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                sumX += event.getX(i);
                sumY += event.getY(i);
                count++;
            }
        }
        if (count == 0) {
            return true;
        }
        float x = sumX / count;
        float y = sumY / count;
        if (action == MotionEvent.ACTION_MOVE) {
            delta.set(x - lastX, y - lastY);
            listener.onScale(this);
            listener.onDrag(this);
        }
        lastX = x;
        lastY = y;
        return true;
    }

    public boolean handleTouch(MotionEvent event) {
        return onTouchEvent(event);
    }
}
