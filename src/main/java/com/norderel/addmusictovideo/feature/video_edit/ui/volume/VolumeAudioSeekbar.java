/*
 * Draws an audio waveform inside a horizontal track, with a thin draggable thumb and a time label
 * above it, and reports the thumb position to a ValueListener as a rounded point in the audio's
 * duration. onLayout sizes the track to the measured width and keeps the thumb at the same
 * fraction of that width. onTouchEvent turns a press inside the track into a drag, and each press
 * or drag step goes through updateThumb, which clamps, reports and redraws. onDraw reads
 * amplitudes, selectionRect, thumbCenterX and volumeLabelType, which callers change through the
 * public fields and accessors.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.volume;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.media.TimeFormatter;

import kotlin.math.MathKt;

import app.media.model.Audio;

import util.DimensionUtils;

import app.volumeedit.ValueListener;

import waveform.WaveformData;

public final class VolumeAudioSeekbar extends View {
    /**
     * Source of the duration that turns the thumb position into a value; while this is null,
     * moving the thumb reports nothing.
     */
    public Audio audioItem;
    /**
     * Per-sample heights where 1.0 fills the whole bar height; the waveform is drawn only while
     * this and waveform are both non-null.
     */
    public double[] amplitudes;
    public WaveformData waveform;
    /**
     * Receives the rounded positions from updateThumb; may be null.
     */
    public ValueListener videoEditVolumeEvent;
    /**
     * Set on each ACTION_DOWN from whether the press landed on the track; ACTION_MOVE moves the
     * thumb only while this is true.
     */
    public boolean dragging;
    /**
     * Measured width from the last layout; 0 until the first one.
     */
    public float viewWidth;
    /**
     * Time passed to TimeFormatter.formatTime for the label drawn above the thumb.
     */
    public int volumeLabelType;
    /**
     * X of the thumb's centre, used both for the reported position and for centring the label.
     */
    public float thumbCenterX;

    public final float barHeight;
    public final float topPadding;
    public final float lineWidth;
    public final float borderWidth;
    /**
     * Fills the thumb (selectionRect) in onDraw.
     */
    public final Paint bgPaint;
    public final Paint textPaint;

    public final Paint waveformPaint;
    /**
     * Fills the whole track behind the waveform.
     */
    public final Paint thumbPaint;
    /**
     * The thumb: borderWidth wide, and spanning the track's height once laid out.
     */
    public final RectF selectionRect;
    /**
     * Fixed vertical span from topPadding to topPadding + barHeight; its right edge follows the
     * width in onLayout.
     */
    public final RectF trackRect;
    public final Rect tempRect;

    public VolumeAudioSeekbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        this.barHeight = DimensionUtils.dpToPx(context, 48);
        this.topPadding = DimensionUtils.dpToPx(context, 18);
        this.lineWidth = DimensionUtils.dpToPx(context, 1);
        this.borderWidth = DimensionUtils.dpToPx(context, 2);
        float fSpToPx = DimensionUtils.spToPx(context, 14);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#41ECFF"));
        this.bgPaint = paint;
        Paint paint2 = new Paint();
        paint2.setColor(Color.parseColor("#41ECFF"));
        paint2.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint2.setTextSize(fSpToPx);
        paint2.setTextAlign(Paint.Align.CENTER);
        this.textPaint = paint2;
        Paint paint3 = new Paint();
        paint3.setColor(Color.parseColor("#80000000"));
        Paint paint4 = new Paint();
        paint4.setStrokeWidth(this.borderWidth);
        paint4.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint4.setColor(Color.parseColor("#E254FF"));
        Paint paint5 = new Paint();
        paint5.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint5.setColor(Color.parseColor("#ffffff"));
        this.waveformPaint = paint5;
        Paint paint6 = new Paint();
        paint6.setColor(Color.parseColor("#AA00FF"));
        this.thumbPaint = paint6;
        this.selectionRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        this.trackRect = new RectF(0.0f, this.topPadding, 0.0f, this.barHeight + this.topPadding);
        this.tempRect = new Rect();
    }

    /**
     * Clamps x into the view, places the thumb there and reports thumbCenterX / viewWidth of the
     * audio's duration. Example: viewWidth 1000 px, borderWidth 4 px and x 1200 give left 996,
     * right 1000 and centre 998, which for a duration of 60000 reports 59880. An x of 0 or less
     * gives centre 2 and reports 120, not 0.
     */
    public final void updateThumb(float x) {
        float left;
        if (true == (x <= 0.0f)) {
            this.selectionRect.left = 0.0f;
        } else {
            if (true == (x >= this.viewWidth)) {
                // Keeps the whole thumb inside the right edge.
                left = this.viewWidth - this.borderWidth;
            } else {
                left = x;
            }
            this.selectionRect.left = left;
        }
        this.selectionRect.right = this.selectionRect.left + this.borderWidth;
        this.thumbCenterX = (this.selectionRect.right + this.selectionRect.left) / 2.0f;
        Audio audio = this.audioItem;

        if (audio != null) {
            // Map the thumb position onto the audio duration
            float f3 = this.thumbCenterX / this.viewWidth * audio.duration;
            ValueListener valueListener = this.videoEditVolumeEvent;
            if (valueListener != null) {
                valueListener.onValueChanged(MathKt.roundToInt(f3));
            }
        }
        // Redraws even when nothing is reported, so the thumb still moves without an audio item.
        invalidate();
    }

    /*
     * The volume screen's names: audio is audioItem, currentPosition the time label
     * (volumeLabelType), indicatorRect the thumb (selectionRect), indicatorWidth its width,
     * textCenterX its centre and textBounds the label's bounds (tempRect).
     */
    public final Audio getAudio() {
        return this.audioItem;
    }

    public final int getCurrentPosition() {
        return this.volumeLabelType;
    }

    public final void setCurrentPosition(int position) {
        this.volumeLabelType = position;
    }

    public final RectF getIndicatorRect() {
        return this.selectionRect;
    }

    public final float getIndicatorWidth() {
        return this.borderWidth;
    }

    /**
     * Half the thumb width, which is the offset from the thumb's left edge to thumbCenterX.
     */
    public final float getIndicatorHalfWidth() {
        return this.borderWidth / 2.0f;
    }

    public final float getTextCenterX() {
        return this.thumbCenterX;
    }

    public final void setTextCenterX(float x) {
        this.thumbCenterX = x;
    }

    public final Rect getTextBounds() {
        return this.tempRect;
    }

    public final ValueListener getVideoEditVolumeEvent() {
        return this.videoEditVolumeEvent;
    }

    /**
     * The draw order sets the layers: the track first, then the waveform bars, then the thumb over
     * them, then the label, whose baseline sits borderWidth above the track top. A failure in the
     * inner block skips the rest of that block and is only logged; the outer catch covers the
     * track fill.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            canvas.drawRect(this.trackRect, this.thumbPaint);
            double[] dArr = this.amplitudes;
            try {
                if (this.waveform != null && dArr != null) {
                    int measuredWidth = getMeasuredWidth();
                    float f = this.barHeight;
                    // Vertical centre of the track; each bar extends equally above and below it.
                    float f2 = (f / 2) + this.topPadding;
                    int i = measuredWidth + 0;
                    int i2 = 0;
                    // One vertical bar per pixel column, sampled from the amplitudes
                    while (i2 < measuredWidth) {
                        float f4 = i2;
                        // Column-to-sample index: with width 500 and 1000 amplitudes, column 250
                        // reads sample 500; the clamps below keep the index inside the array.
                        int length = (int) ((f4 - 0) / i * dArr.length);
                        if (length >= dArr.length) {
                            length = dArr.length - 1;
                        } else if (length < 0) {
                            length = 0;
                        }
                        // Half the bar length: an amplitude of 0.5 with barHeight 96 px gives 24
                        // px on each side of the centre.
                        double d = (dArr[length] * f) / 2;
                        canvas.drawLine(f4, (float) (f2 - d), f4, (float) (f2 + d), this.waveformPaint);
                        i2++;
                    }
                }
                canvas.drawRect(this.selectionRect, this.bgPaint);
                canvas.drawText(TimeFormatter.formatTime(this.volumeLabelType), this.thumbCenterX, this.topPadding - this.borderWidth, this.textPaint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Rescales the thumb to the new width so it keeps its fraction: left 300 at old width 600
     * becomes 450 at width 900. On the first layout viewWidth is 0, so the thumb starts at the
     * left edge. It also gives the thumb the track's vertical span and recomputes its centre; the
     * listener is not told of this move.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float measuredWidth = getMeasuredWidth();
        float f = this.viewWidth > 0.0f ? this.selectionRect.left / this.viewWidth * measuredWidth : 0;
        this.viewWidth = measuredWidth;
        this.trackRect.right = measuredWidth;
        this.selectionRect.left = f;
        this.selectionRect.right = this.borderWidth + f;
        this.selectionRect.top = this.topPadding;
        this.selectionRect.bottom = this.topPadding + this.barHeight;
        this.thumbCenterX = (this.selectionRect.left + this.selectionRect.right) / 2.0f;
    }

    /**
     * Returns true for down, move and up so the view keeps the gesture; any other action returns
     * false. A press outside the track still moves the thumb to the clamped x but leaves dragging
     * false, so the moves that follow are ignored. ACTION_UP does not clear dragging; the next
     * press sets it again.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        boolean z;
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        int action = motionEvent.getAction();
        z = false;
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    return z;
                }
                if (true == this.dragging) {
                    updateThumb(x);
                }
            }
        } else {
            // Dragging starts only when the touch lands on the track
            if (0.0f <= x && x <= this.viewWidth) {
                float f = this.topPadding;
                if (y >= f && y <= f + this.barHeight) {
                    z = true;
                }
            }
            this.dragging = z;
            updateThumb(x);
        }
        return true;
    }

    /**
     * Replaces any earlier listener; passing null stops the reports.
     */
    public final void setVideoEditVolumeEvent(ValueListener valueListener) {
        this.videoEditVolumeEvent = valueListener;
    }

}
