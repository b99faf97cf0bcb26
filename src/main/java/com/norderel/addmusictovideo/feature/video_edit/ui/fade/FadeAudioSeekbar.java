/*
 * Draws an audio waveform whose bar heights are scaled down linearly over the fade-in and fade-out
 * spans, plus a playhead line with its time label, and lets the user drag the playhead between two
 * fixed side paddings. progress, fadeInValue, fadeOutValue and maxValue share one unit, and
 * maxValue, the value at the right padding, is the divisor in every pixel conversion, so it must
 * be positive before drawing. A touch-down starts a drag, and movement reaches dragOffset through
 * DragGestureDetector and ScaleListener. Touch-up converts the playhead pixel back into progress
 * and reports it with true, while setProgress reports with false.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.fade;

import util.DimensionUtils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.audio.waveform.FadeChangeListener;
import app.effects.DragGestureDetector;
import app.media.TimeFormatter;

import kotlin.math.MathKt;

import waveform.WaveformData;

public final class FadeAudioSeekbar extends View {

    public static final int INITIAL_MODE = 0;

    /**
     * Gets every touch event at the end of onTouchEvent, and during a drag its ScaleListener is
     * where movement changes dragOffset.
     */
    public final DragGestureDetector scaleDetector;

    public final float trackHeight;
    public final float topMargin;
    public final float bottomMargin;
    public final float strokeWidth;
    public final float horizontalPadding;
    public final Paint linePaint;
    public final Paint textPaint;
    public final RectF backgroundRect;
    public final Paint backgroundPaint;
    public final Paint waveformPaint;

    public int fadeOutValue;
    public int fadeInValue;
    /**
     * Bounds for dragOffset, set at touch-down so the dragged playhead stays between the left and
     * right paddings.
     */
    public float minOffset;
    public float maxOffset;

    public int maxValue;
    public float dragOffset;
    public int progress;
    public int dragStartProgress;
    /**
     * Set to 1 while a drag is in progress and 0 otherwise; drawing and touch code use it to
     * choose between progress and dragStartProgress plus dragOffset.
     */
    public int dragState;
    /**
     * Measured width saved by onLayout; onDraw takes the waveform's horizontal extent from it.
     */
    public float viewWidth;

    public FadeChangeListener progressListener;
    public WaveformData waveformData;
    public double[] waveformSamples;

    public FadeAudioSeekbar(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        trackHeight = DimensionUtils.dpToPx(context, 48);
        topMargin = DimensionUtils.dpToPx(context, 18);
        bottomMargin = DimensionUtils.dpToPx(context, 1);
        strokeWidth = DimensionUtils.dpToPx(context, 2);
        horizontalPadding = DimensionUtils.dpToPx(context, 26);
        float textSize = DimensionUtils.spToPx(context, 14);
        new Rect();

        scaleDetector = new DragGestureDetector(new ScaleListener());
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#41ECFF"));
        linePaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#41ECFF"));
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        Paint accentPaint = new Paint();
        accentPaint.setStrokeWidth(strokeWidth);
        accentPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setColor(Color.parseColor("#E254FF"));

        waveformPaint = new Paint();
        waveformPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        waveformPaint.setColor(Color.parseColor("#ffffff"));

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#AA00FF"));
        // Left and right start at 0 and onLayout sets right to the measured width; vertically it
        // spans the track below topMargin.
        backgroundRect = new RectF(0, topMargin, 0, topMargin + trackHeight);
        new Rect();
    }

    public void setProgressListener(final FadeChangeListener progressListener) {
        Intrinsics.checkNotNullParameter(progressListener, "listener");
        this.progressListener = progressListener;
    }

    /**
     * Notifies the listener with false to mark a change that did not come from touch. During a
     * drag the playhead is still drawn from dragStartProgress, and touch-up overwrites progress.
     */
    public void setProgress(final int progress) {
        this.progress = progress;
        if (progressListener != null) {
            progressListener.onValueChanged(progress, false);
        }
        invalidate();
    }

    public void setFadeIn(int value) {
        fadeInValue = value;
        invalidate();
    }

    public void setFadeOut(int value) {
        fadeOutValue = value;
        invalidate();
    }

    @Override
    public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Kept for onDraw; backgroundRect is widened to the full measured width at the same time.
        viewWidth = (float) getMeasuredWidth();
        backgroundRect.right = getMeasuredWidth();
    }

    // While dragging, the position follows the drag offset from where the drag started.
    private final int getCurrentPosition() {
        int value = progress;
        float trackWidth = getMeasuredWidth() - 2 * horizontalPadding;
        float offset;
        if (dragState == 1) {
            offset = dragOffset;
            value = dragStartProgress;
        } else {
            offset = 0.0F;
        }
        // Maps a value to a pixel. With width 1000 and padding 26 the track is 948 px, so progress
        // 5000 of maxValue 10000 gives 474 + 26 = 500.
        return MathKt.roundToInt(value * trackWidth / maxValue + offset + horizontalPadding);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(backgroundRect, backgroundPaint);

        if (waveformData != null && waveformSamples != null) {
            float viewHeight = this.viewWidth;

            double[] waveformSamples = this.waveformSamples;

            // Waveform span in pixels: the saved layout width minus both paddings.
            float nScaledHeight = (viewHeight - this.horizontalPadding * 2);
            float centerHeight = trackHeight / 2 + topMargin;

            // Pixel where the fade-in ends and pixel where the fade-out begins. With width 1000,
            // padding 26, maxValue 10000 and fadeInValue 1000, fadeInPx is 948 * 0.1 + 26 = 120.8,
            // rounded to 121, and fadeInRange is 95.
            int fadeInPx = MathKt.roundToInt(((getMeasuredWidth() - 2 * horizontalPadding) * fadeInValue) / maxValue + horizontalPadding);
            int fadeOutPx = MathKt.roundToInt(((getMeasuredWidth() - 2 * horizontalPadding) * (maxValue - fadeOutValue)) / maxValue + horizontalPadding);
            float fadeInRange = (fadeInPx - horizontalPadding);
            float fadeOutRange = (getMeasuredWidth() - horizontalPadding - fadeOutPx);

            int lastX = (int) (viewHeight - this.horizontalPadding);
            for (int i = (int) this.horizontalPadding; i < lastX; ++i) {
                // Maps column i proportionally across the samples, clamped at both ends for
                // rounding at the edges.
                int sampleIndex = (int) (((i - horizontalPadding) * waveformSamples.length) / nScaledHeight);
                if (sampleIndex >= waveformSamples.length) {
                    sampleIndex = waveformSamples.length - 1;
                }

                if (sampleIndex < 0) {
                    sampleIndex = 0;
                }

                // Samples are scaled by half the track height, so a sample of 1.0 fills the track
                // with the bar centred on centerHeight.
                float value = (float) (waveformSamples[sampleIndex] * trackHeight / 2);

                // Linear ramp up: in the example above, column 26 gets factor 1 - 95/95 = 0, and
                // the factor reaches 1 at column 121.
                if (i < fadeInPx) {
                    value *= 1 - ((float) (fadeInPx - i)) / fadeInRange;
                }

                // Mirror ramp down, reaching factor 0 at the right padding, where i - fadeOutPx
                // equals fadeOutRange.
                if (i > fadeOutPx) {
                    value *= 1 - (((float) (i - fadeOutPx)) / fadeOutRange);
                }

                canvas.drawLine((float) i, centerHeight - value, (float) i, centerHeight + value, waveformPaint);
            }
        }

        float currentPosition = getCurrentPosition();
        // The playhead runs to the view bottom, and the next two lines mark the track ends at the
        // paddings.
        canvas.drawLine(currentPosition, topMargin, currentPosition, getMeasuredHeight(), linePaint);
        canvas.drawLine(horizontalPadding, topMargin, horizontalPadding, getMeasuredHeight() - bottomMargin, waveformPaint);
        canvas.drawLine(getMeasuredWidth() - horizontalPadding, topMargin, getMeasuredWidth() - horizontalPadding, getMeasuredHeight() - bottomMargin, waveformPaint);
        int time = progress;
        // While dragging, the label converts the dragged pixel back to a value with the same
        // formula as touch-up, so it shows what release will commit.
        if (this.dragState == 1) {
            int progressInPx = getCurrentPosition();
            time = MathKt.roundToInt(maxValue * (progressInPx - horizontalPadding) / (getMeasuredWidth() - horizontalPadding * 2));
        }

        // The label is centred on the playhead, with its baseline just above the track.
        canvas.drawText(TimeFormatter.formatTime(time), getCurrentPosition(), topMargin - strokeWidth, textPaint);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {

        boolean handled= false;
        float eventX = event.getX();
        event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // dragOffset is the distance from the playhead to the touch, so a tap jumps the
                // playhead to the finger. With the playhead at 500 and a touch at 700, the offset
                // is 200, clamped so the result stays between the paddings.
                float currentPosition = this.getCurrentPosition();
                minOffset = horizontalPadding - currentPosition;
                maxOffset = getMeasuredWidth() - horizontalPadding - currentPosition;
                dragOffset = eventX - currentPosition;
                if (dragOffset < minOffset) {
                    dragOffset = minOffset;
                }

                if (dragOffset > maxOffset) {
                    dragOffset = maxOffset;
                }

                // The drag is measured from this snapshot, so setProgress calls made during the
                // drag do not shift the handle.
                dragStartProgress = progress;
                dragState = 1;
                handled = true;
                break;
            case MotionEvent.ACTION_UP:
                // Inverse of getCurrentPosition: a playhead at 700 with width 1000, padding 26 and
                // maxValue 10000 gives 10000 * 674 / 948 = 7109.7, rounded to 7110.
                progress = MathKt.roundToInt((
                        maxValue * (this.getCurrentPosition() - horizontalPadding)
                                / (getMeasuredWidth() - horizontalPadding * 2)
                ));

                if (progressListener != null) {
                    progressListener.onValueChanged(progress, true);
                }

                // Clearing the drag state after progress is computed makes the playhead draw from
                // the new progress.
                dragState = 0;
                dragOffset = 0.0F;
                handled = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // The movement itself is applied through scaleDetector below, and returning true
                // keeps the gesture coming to this view.
                handled = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                // ACTION_CANCEL. The drag ends without committing, so the playhead returns to progress.
                dragState = 0;
                dragOffset = 0.0F;
                handled = true;
                break;
        }

        // Runs after the switch for every action, so onScale handles movement only after
        // touch-down has set the offset and its bounds.
        scaleDetector.handleTouch(event);
        invalidate();
        return handled;
    }

    public final class ScaleListener extends DragGestureDetector.DragListener {

        @Override
        public final void onScale(DragGestureDetector detector) {
            PointF delta = detector.delta;
            // Adds the horizontal movement and clamps it to the bounds set at touch-down.
            dragOffset = Math.min(Math.max(dragOffset + delta.x, minOffset), maxOffset);
        }
    }
}
