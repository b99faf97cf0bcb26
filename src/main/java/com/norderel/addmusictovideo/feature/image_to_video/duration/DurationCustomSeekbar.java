/*
 * Draws a horizontal slider for picking a duration, with the chosen value printed above a round
 * thumb. Every size comes from dp constants converted once in the constructor. onLayout fits the
 * bar to the measured width and re-places the thumb. setCurrentProgress moves the thumb from code
 * without notifying anyone. Drags go through moveThumb, which turns the thumb's centre back into
 * progress and reports it to the DurationListener. The shown and reported value is progress plus
 * 10.
 */
package com.norderel.addmusictovideo.feature.image_to_video.duration;

import util.DimensionUtils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.duration.DurationListener;

public final class DurationCustomSeekbar extends View {
    public final float cornerRadius;

    public final float barHeight;
    /**
     * Internal progress runs from 0 to maxProgress and is shown 10 higher; the defaults of 90 and
     * 50 give a range of 10 to 100 with 60 selected.
     */
    public int maxProgress;
    public final float thumbInset;
    public final float touchSlop;

    public int currentProgress;

    public final float topMargin;

    public final Paint textPaint;
    public final float textHeight;

    public final float paddingStart;

    /**
     * Set in onLayout to the text height plus topMargin, which leaves room for the label above the
     * bar.
     */
    public float barTop;

    // Main bar
    public final RectF barRect;
    public final Paint barPaint;

    // Thumb
    public final RectF thumbRect;
    public final float thumbHeight;
    public final float thumbWidth;
    public final Paint thumbPaint;

    // Interaction
    public boolean dragging;

    /**
     * Optional; each call through it is null-checked.
     */
    public DurationListener listener;

    public void setDurationCustomListener(final DurationListener durationCustomListener) {
        Intrinsics.checkNotNullParameter(durationCustomListener, "durationCustomListener");
        listener = durationCustomListener;
    }

    public DurationCustomSeekbar(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        DimensionUtils.dpToPxFloat(context, 1);
        final var cornerRadiusDp = 2;
        cornerRadius = DimensionUtils.dpToPxFloat(context, cornerRadiusDp);
        final var barHeightDp = 4;
        barHeight = DimensionUtils.dpToPxFloat(context, barHeightDp);
        final var thumbInsetDp = 6;
        thumbInset = DimensionUtils.dpToPxFloat(context, thumbInsetDp);
        final var touchSlopDp = 8;
        touchSlop = DimensionUtils.dpToPxFloat(context, touchSlopDp);
        final var topMarginDp = 10;
        topMargin = DimensionUtils.dpToPxFloat(context, topMarginDp);
        final var textSizeDp = 12;
        final var textSize = DimensionUtils.dpToPxFloat(context, textSizeDp);
        final var paddingStartDp = 16;
        paddingStart = DimensionUtils.dpToPxFloat(context, paddingStartDp);
        maxProgress = 90;
        currentProgress = 50;

        // Text Paint
        final var t = new Paint();
        t.setColor(Color.parseColor("#E254FF"));
        t.setTextSize(textSize);
        t.setTextAlign(Paint.Align.CENTER);
        textPaint = t;
        // Bar Paint
        barRect = new RectF(0f, 0f, 0f, 0f);
        final var b = new Paint();
        b.setColor(Color.parseColor("#ACC8FF"));

        barPaint = b;
        // Thumb Paint
        thumbRect = new RectF();
        // The thumb is a square as wide as the text size (12dp), which is twice thumbInset (6dp).
        // Its centre therefore sits exactly thumbInset right of its left edge, and the thumbInset
        // corner radius in onDraw makes it a circle.
        thumbHeight = textSize;
        thumbWidth = thumbHeight;
        final var c = new Paint();
        c.setColor(Color.parseColor("#E254FF"));
        c.setAntiAlias(true);
        thumbPaint = c;

        final var bounds = new Rect();
        // The end index of 1 measures only the "0"; its height becomes the label baseline in
        // onDraw.
        t.getTextBounds("0 ", 0, 1, bounds);
        textHeight = bounds.height();
    }

    @Override
    public void onLayout(final boolean changed, final int left, final int top, final int right,
                            final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        barTop = textHeight + topMargin;
        barRect.top = barTop;
        barRect.left = paddingStart;
        barRect.right = getMeasuredWidth() - paddingStart;
        barRect.bottom = barRect.top + barHeight;

        // The thumb's top sits thumbInset above the bar's midline.
        thumbRect.top = (barRect.top + barRect.bottom) / 2f - thumbInset;
        thumbRect.bottom = thumbRect.top + thumbHeight;

        // Reposition thumb according to current progress.
        setCurrentProgress(currentProgress);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, barPaint);
        canvas.drawRoundRect(thumbRect, thumbInset, thumbInset, thumbPaint);
        // Draw progress text at the center of the thumb.
        final var cx = (thumbRect.left + thumbRect.right) / 2f;
        // The baseline at textHeight keeps the label in the band above the bar, centred over the
        // thumb.
        canvas.drawText(String.valueOf(currentProgress + 10), cx, textHeight, textPaint);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        final var x = e.getX();
        final var y = e.getY();

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // x is checked against the whole bar length and y against the thumb's band widened
                // by touchSlop, so a press anywhere along the bar starts a drag and jumps the
                // thumb there.
                final var hitBar = x >= barRect.left && x <= barRect.right;
                final var hitThumb =
                        y >= thumbRect.top - touchSlop && y <= thumbRect.bottom + touchSlop;
                dragging = hitBar && hitThumb;
                if (dragging && listener != null) {
                    listener.onToggled(true);
                }

                if (dragging) {
                    moveThumb(x);
                }
                break;
            }

            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveThumb(x);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && listener != null) {
                    listener.onToggled(false);
                }
                dragging = false;
                break;
        }

        // Returning true for every event keeps the move and up events of the gesture coming to
        // this view.
        return true;
    }

    public void setCurrentProgress(final int progress) {
        currentProgress = progress;

        // Calculate thumb position based on bar position and maximum value.
        final var range = barRect.right - barRect.left;
        // Example at 1px per dp on a 300px-wide view: the bar spans 16 to 284 (range 268), and
        // progress 50 of 90 gives offsetX 16 + 50/90 × 268 ≈ 164.9, which is where the thumb's
        // centre lands.
        final var offsetX = paddingStart + (progress / (float)maxProgress) * range;

        thumbRect.left = offsetX - thumbInset;
        thumbRect.right = thumbRect.left + thumbWidth;
        clampThumb();
        invalidate();
    }

    public void setMaxProgress(final int maxProgress) {
        // Stores the limit less 10, so the shown maximum (progress + 10) equals the value passed
        // in; a current progress above the new limit is pulled down to it.
        this.maxProgress = maxProgress - 10;
        setCurrentProgress(Math.min(currentProgress, this.maxProgress));
    }

    public final void moveThumb(final float centerX) {
        thumbRect.left = centerX - thumbInset;
        thumbRect.right = thumbRect.left + thumbWidth;
        clampThumb();

        final var thumbCenter = (thumbRect.left + thumbRect.right) / 2f;
        final var bar = barRect;
        final var range = bar.right - bar.left;
        // Inverse of setCurrentProgress, truncated by the int cast: a centre at 164.9 in the
        // example above gives 148.9 / 268 × 90 ≈ 50.0, so 50. clampThumb keeps the centre on the
        // bar, so the result stays between 0 and maxProgress.
        final var raw = (int)((thumbCenter - paddingStart) / range * maxProgress);
        currentProgress = raw;
        if (listener != null) {
            // A drag reports the shown value, progress plus 10, while setCurrentProgress reports
            // nothing.
            listener.onValueSelected(currentProgress + 10);
        }

        invalidate();
    }

    public final void clampThumb() {
        final var thumbCenter = (thumbRect.left + thumbRect.right) / 2f;
        // Snaps the thumb so its centre sits exactly on the bar end it passed; a centre inside the
        // bar is left where it is.
        if (thumbCenter <= barRect.left) {
            thumbRect.left = barRect.left - thumbInset;
            thumbRect.right = thumbRect.left + thumbWidth;
        } else if (thumbCenter >= barRect.right) {
            thumbRect.right = barRect.right + thumbInset;
            thumbRect.left = thumbRect.right - thumbWidth;
        }
    }
}
