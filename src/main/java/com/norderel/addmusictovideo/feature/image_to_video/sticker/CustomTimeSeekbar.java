/*
 * Draws a horizontal time track with a start handle above it, an end handle below it, a coloured
 * span between them and a white playhead marker, and lets the user drag or nudge them. A time t is
 * drawn at x = horizontalPadding + t / maxProgress * trackWidth, and drags map x back to a time
 * the same way, so onLayout must have measured the track and maxProgress must be positive before
 * times mean anything on screen. Changes are reported through the StickerListener: onRemove
 * carries the new start, onEdit the new end, onSelect the playhead, and onVisibilityChanged
 * brackets each drag. onDraw recomputes the handle and label rectangles from the times on every
 * pass, and onTouchEvent hit-tests against the rectangles the last draw left.
 */
package com.norderel.addmusictovideo.feature.image_to_video.sticker;

import util.DimensionUtils;

import runtime.ArrayUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.sticker2.StickerListener;

public final class CustomTimeSeekbar extends View {
    /**
     * Handle centres and the end label's left edge, written by onDraw from the times and read back
     * for the span and both indicators.
     */
    public float endHandleCenter;
    public float endThumbX;
    public float endTime;
    public final Bitmap endIcon;
    public final RectF endIconRect;
    public final float handleWidth;
    public final float horizontalPadding;
    /**
     * indicatorLeft and indicatorRight track the start indicator while it is dragged; the next
     * draw places it from startHandleCenter again.
     */
    public float indicatorLeft;
    public final float indicatorRadius;
    public float indicatorRight;
    public final RectF indicatorRect;
    public final Paint indicatorPaint;
    public final float indicatorWidth;
    public final float leftBound;
    /**
     * Upper end of the time range; start, end and progress are all scaled against it.
     */
    public float maxProgress;
    public float progress;
    /**
     * The end indicator's left and right edges, set in onLayout and while the end handle is
     * dragged.
     */
    public float rangeLeft;
    public final Paint rangePaint;
    public final RectF rangeRect;
    public float rangeRight;
    public float rightBound;
    public final RectF rightIndicatorRect;
    public float startHandleCenter;
    public float startTime;
    public final Paint textPaint;
    public final Bitmap startIcon;
    public final RectF startIconRect;
    public final float viewHeight;
    public final Rect textBounds;
    /**
     * Pixel length of the track between leftBound and rightBound, set in onLayout and 0 before it.
     */
    public float trackWidth;
    public final RectF trackRect;
    public final Paint trackPaint;
    public final float barHeight;
    /**
     * The three drag flags are set on ACTION_DOWN by hit tests and cleared on ACTION_UP;
     * ACTION_MOVE acts on the first true one in the order start, end, progress.
     */
    public boolean draggingEnd;
    public final float markerWidth;
    public final RectF markerRect;
    public final Paint markerPaint;
    public boolean draggingProgress;
    public boolean draggingStart;
    public StickerListener listener;

    /**
     * Sizes are given in dp and converted to pixels; the track runs along the vertical middle of
     * the view and its right edge stays 0 until onLayout.
     */
    public CustomTimeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        float dp1 = DimensionUtils.dpToPx(context, 1);
        this.barHeight = DimensionUtils.dpToPx(context, 2);
        this.handleWidth = DimensionUtils.dpToPx(context, 4);
        this.indicatorRadius = DimensionUtils.dpToPx(context, 8);
        float textSize = DimensionUtils.dpToPx(context, 12);
        DimensionUtils.dpToPx(context, 18);
        this.horizontalPadding = DimensionUtils.dpToPx(context, 32);
        float iconSpacing = DimensionUtils.dpToPx(context, 24);
        DimensionUtils.dpToPx(context, 26);
        DimensionUtils.dpToPx(context, 60);
        this.startIcon = BitmapFactory.decodeResource(context.getResources(), com.supereffect.musictovideo.videoeditor.R.drawable.ic_text_sticker_time_start);
        this.endIcon = BitmapFactory.decodeResource(context.getResources(), com.supereffect.musictovideo.videoeditor.R.drawable.ic_text_sticker_time_end);
        this.textBounds = new Rect();
        this.startIconRect = new RectF();
        this.endIconRect = new RectF();
        // The start icon sits at the top and the end icon at the bottom, with 24 dp between them.
        this.viewHeight = iconSpacing + this.startIcon.getHeight() + this.endIcon.getHeight();
        this.leftBound = this.horizontalPadding;
        float centerY = this.viewHeight / 2;
        // The track bar is 2 dp high, starting 1 dp above the centre line; its right edge is
        // filled in by onLayout.
        this.trackRect = new RectF(this.leftBound, centerY - dp1, this.rightBound, (centerY - dp1) + this.barHeight);
        Paint track = new Paint();
        track.setColor(Color.parseColor("#5671A7"));
        this.trackPaint = track;
        // The indicator is an 8 dp square whose corner radius is also 8 dp.
        this.indicatorWidth = this.indicatorRadius;
        float indicatorStart = this.leftBound - (this.indicatorWidth / 2);
        this.indicatorLeft = indicatorStart;
        float handleBottom = (centerY - this.handleWidth) + this.indicatorWidth;
        this.indicatorRight = indicatorStart + this.indicatorWidth;
        this.indicatorRect = new RectF(this.indicatorLeft, centerY - this.handleWidth, this.indicatorRight, handleBottom);
        Paint indicator = new Paint();
        indicator.setColor(Color.WHITE);
        this.indicatorPaint = indicator;
        this.rightIndicatorRect = new RectF(this.rangeLeft, centerY - this.handleWidth, this.rangeRight, handleBottom);
        float rangeTop = centerY - this.barHeight;
        this.rangeRect = new RectF(0.0f, rangeTop, 0.0f, rangeTop + this.handleWidth);
        Paint range = new Paint();
        range.setColor(Color.parseColor("#E254FF"));
        this.rangePaint = range;
        // maxProgress is still 0 here, so endTime starts at 0 until setEndTime is called.
        this.endTime = this.maxProgress;
        Paint text = new Paint();
        text.setColor(Color.WHITE);
        text.setAntiAlias(true);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(textSize);
        this.textPaint = text;
        this.markerWidth = this.handleWidth;
        float markerLeft = this.leftBound - (this.markerWidth / 2);
        // The playhead marker is 4 dp wide and one text size tall, centred on the track line.
        float markerTop = centerY - (textSize / 2);
        this.markerRect = new RectF(markerLeft, markerTop, this.markerWidth + markerLeft, markerTop + textSize);
        Paint marker = new Paint();
        marker.setColor(Color.WHITE);
        marker.setAntiAlias(true);
        this.markerPaint = marker;
    }

    /** The video sticker time editor's names for the nudge buttons below. */
    public final void increaseStartTime() {
        nudgeStartForward();
    }

    public final void increaseEndTime() {
        nudgeEndForward();
    }

    public final void decreaseStartTime() {
        nudgeStartBack();
    }

    public final void decreaseEndTime() {
        nudgeEndBack();
    }

    /**
     * Moves start 100 later only when end is at least 200 past it, so the gap stays at least 100;
     * for example, start 1000 with end 1200 moves start to 1100, while end 1150 refuses.
     */
    public final void nudgeStartForward() {
        if (this.endTime - 200 >= this.startTime) {
            this.startTime += 100;
            StickerListener listener = this.listener;
            if (listener != null) {
                listener.onRemove((int) this.startTime);
            }
            invalidate();
        }
    }

    /**
     * Moves end 100 later, clamped to maxProgress; for example, end 9950 with maxProgress 10000
     * becomes 10000 and is reported through onEdit.
     */
    public final void nudgeEndForward() {
        if (this.endTime < this.maxProgress) {
            this.endTime += 100;
            if (this.endTime > this.maxProgress) {
                this.endTime = this.maxProgress;
            }
            StickerListener listener = this.listener;
            if (listener != null) {
                listener.onEdit((int) this.endTime);
            }
            invalidate();
        }
    }

    /**
     * Moves start 100 earlier, clamped at 0; for example, 50 becomes 0.
     */
    public final void nudgeStartBack() {
        if (this.startTime > 0.0f) {
            this.startTime -= 100;
            if (this.startTime < 0.0f) {
                this.startTime = 0.0f;
            }
            StickerListener listener = this.listener;
            if (listener != null) {
                listener.onRemove((int) this.startTime);
            }
            invalidate();
        }
    }

    /**
     * Moves end 100 earlier only when it is more than 200 past start; with start 1000, end 1201
     * becomes 1101 while end 1200 is refused.
     */
    public final void nudgeEndBack() {
        if (this.endTime > this.startTime + 200) {
            this.endTime -= 100;
            StickerListener listener = this.listener;
            if (listener != null) {
                listener.onEdit((int) this.endTime);
            }
            invalidate();
        }
    }

    /**
     * Times are kept as floats and truncated toward zero when read.
     */
    public int getEndTime() {
        return (int) this.endTime;
    }

    public int getStartTime() {
        return (int) this.startTime;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(this.trackRect, this.barHeight, this.barHeight, this.trackPaint);
        String startLabel = ArrayUtils.formatTime((int) this.startTime);
        int labelPadding = (int) this.handleWidth;
        this.textPaint.getTextBounds(startLabel, 0, startLabel.length(), this.textBounds);
        // Each label box is the text width plus handleWidth of padding.
        int startLabelWidth = this.textBounds.width() + labelPadding;
        int labelHalf = startLabelWidth / 2;
        // Example: trackWidth 900, maxProgress 10000 and startTime 2500 give an offset of 225, so
        // a 100 px label spans 50 px either side of horizontalPadding + 225.
        float startOffset = (this.startTime / this.maxProgress) * this.trackWidth;
        float startLeft = this.horizontalPadding - labelHalf;
        float shiftedLeft = startOffset + startLeft;
        // Keep the start label from sliding past the left end of the track.
        if (!(shiftedLeft + labelHalf < this.horizontalPadding)) {
            startLeft = shiftedLeft;
        }
        // The start handle centre is horizontalPadding plus the offset, or horizontalPadding
        // itself when the offset is negative.
        this.startHandleCenter = labelHalf + startLeft;
        this.startIconRect.left = startLeft;
        this.startIconRect.right = startLeft + startLabelWidth;
        // The start icon's top stays at 0 from construction, so it is drawn from the top of the
        // view.
        this.startIconRect.bottom = this.startIcon.getHeight();
        canvas.drawBitmap(this.startIcon, (Rect) null, this.startIconRect, (Paint) null);
        String endLabel = ArrayUtils.formatTime((int) this.endTime);
        this.textPaint.getTextBounds(endLabel, 0, endLabel.length(), this.textBounds);
        int endLabelWidth = this.textBounds.width() + labelPadding;
        int endLabelHalf = endLabelWidth / 2;
        float endOffset = (this.endTime / this.maxProgress) * this.trackWidth;
        // endRight is the end label's right edge before clamping; the label's centre is
        // horizontalPadding + offset.
        float endRight = this.horizontalPadding + endLabelHalf + endOffset;
        // Keep the end label from sliding past the right end of the track.
        float clampedRight = endRight - endLabelHalf > getMeasuredWidth() - this.horizontalPadding ? getMeasuredWidth() - this.horizontalPadding + endLabelHalf : endRight;
        // A centre past measuredWidth - horizontalPadding is pinned there; with width 1092,
        // padding 96 and endTime equal to maxProgress the centre lands exactly on 996, the right
        // bound, without clamping.
        this.endThumbX = clampedRight - endLabelWidth;
        this.endHandleCenter = this.endThumbX + endLabelHalf;
        float endTop = this.viewHeight - this.endIcon.getHeight();
        this.endIconRect.left = this.endThumbX;
        this.endIconRect.right = this.endThumbX + endLabelWidth;
        this.endIconRect.top = endTop;
        this.endIconRect.bottom = endTop + this.endIcon.getHeight();
        canvas.drawBitmap(this.endIcon, (Rect) null, this.endIconRect, (Paint) null);
        // The span joins the two handle centres, and the indicators are then centred on each end
        // of it.
        this.rangeRect.left = this.startHandleCenter;
        this.rangeRect.right = this.endHandleCenter;
        canvas.drawRoundRect(this.rangeRect, this.handleWidth, this.handleWidth, this.rangePaint);
        float halfIndicator = this.indicatorWidth / 2;
        this.indicatorRect.left = this.startHandleCenter - halfIndicator;
        this.indicatorRect.right = this.indicatorWidth + this.indicatorRect.left;
        canvas.drawRoundRect(this.indicatorRect, this.indicatorRadius, this.indicatorRadius, this.indicatorPaint);
        this.rightIndicatorRect.left = this.endHandleCenter - halfIndicator;
        this.rightIndicatorRect.right = this.indicatorWidth + this.rightIndicatorRect.left;
        canvas.drawRoundRect(this.rightIndicatorRect, this.indicatorRadius, this.indicatorRadius, this.indicatorPaint);
        // The start time is drawn in the start icon near the top, the end time in the end icon
        // near the bottom.
        canvas.drawText(ArrayUtils.formatTime((int) this.startTime), this.startHandleCenter, (((float) this.startIcon.getHeight()) / 2.0f) + this.barHeight, this.textPaint);
        canvas.drawText(ArrayUtils.formatTime((int) this.endTime), this.endHandleCenter, this.viewHeight - this.handleWidth, this.textPaint);
        // The playhead uses the same time-to-x mapping, shifted left by half the marker width so
        // the marker is centred on it.
        float markerLeft = (this.horizontalPadding - (this.markerWidth / 2)) + ((this.progress / this.maxProgress) * this.trackWidth);
        this.markerRect.left = markerLeft;
        this.markerRect.right = this.markerWidth + markerLeft;
        canvas.drawRoundRect(this.markerRect, this.handleWidth, this.handleWidth, this.markerPaint);
    }

    /**
     * Sets the track's right end once the width is known and centres the end indicator on the
     * right bound; onDraw moves it to the end handle afterwards.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.rightBound = ((float) getMeasuredWidth()) - this.horizontalPadding;
        this.trackRect.right = this.rightBound;
        this.trackWidth = this.rightBound - this.leftBound;
        this.rangeRight = this.rightBound + this.handleWidth;
        this.rangeLeft = this.rangeRight - this.indicatorRadius;
        this.rightIndicatorRect.right = this.rangeRight;
        this.rightIndicatorRect.left = this.rangeLeft;
    }

    /**
     * Always returns true, so the view keeps receiving the rest of each gesture: ACTION_DOWN picks
     * what is dragged, ACTION_MOVE updates that time and redraws, and ACTION_UP reports the final
     * value.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                float tolerance = this.indicatorRadius;
                float halfHeight = this.viewHeight / 2;
                // The start handle is hit within indicatorRadius of its icon horizontally and only
                // in the upper half, the end handle only in the lower half, and the playhead
                // within indicatorRadius of the centre line across the track; a touch exactly on
                // the middle line can match all three.
                this.draggingStart = this.startIconRect.left - tolerance <= x && x <= this.startIconRect.right + tolerance && 0.0f <= y && y <= halfHeight;
                this.draggingEnd = this.endIconRect.left - tolerance <= x && x <= this.endIconRect.right + tolerance && halfHeight <= y && y <= this.viewHeight;
                this.draggingProgress = this.leftBound <= x && x <= this.rightBound && halfHeight - tolerance <= y && y <= halfHeight + tolerance;
                if (this.draggingStart || this.draggingEnd || this.draggingProgress) {
                    StickerListener listener = this.listener;
                    if (listener != null) {
                        // onVisibilityChanged(true) is sent only when something was hit.
                        listener.onVisibilityChanged(true);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (this.draggingStart || this.draggingEnd || this.draggingProgress) {
                    StickerListener listener = this.listener;
                    if (listener != null) {
                        listener.onVisibilityChanged(false);
                    }
                    // Only one value is reported, start taking priority over end and end over
                    // progress.
                    if (this.draggingStart) {
                        StickerListener startListener = this.listener;
                        if (startListener != null) {
                            startListener.onRemove((int) this.startTime);
                        }
                    } else if (this.draggingEnd) {
                        StickerListener endListener = this.listener;
                        if (endListener != null) {
                            endListener.onEdit((int) this.endTime);
                        }
                    } else if (this.draggingProgress) {
                        StickerListener progressListener = this.listener;
                        if (progressListener != null) {
                            progressListener.onSelect((int) this.progress);
                        }
                    }
                }
                this.draggingStart = false;
                this.draggingEnd = false;
                this.draggingProgress = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.draggingStart) {
                    float halfIndicator = this.indicatorWidth / 2;
                    this.indicatorLeft = x - halfIndicator;
                    float minLeft = this.leftBound - halfIndicator;
                    // The clamp keeps the indicator's centre at or right of leftBound, so
                    // startTime never goes below 0.
                    if (this.indicatorLeft <= minLeft) {
                        this.indicatorLeft = minLeft;
                    }
                    this.indicatorRight = this.indicatorRadius + this.indicatorLeft;
                    this.indicatorRect.left = this.indicatorLeft;
                    this.indicatorRect.right = this.indicatorRight;
                    float centerX = ((this.indicatorLeft + this.indicatorRight) / 2) - this.horizontalPadding;
                    // Example: trackWidth 900, padding 96, maxProgress 10000 and a finger at 546
                    // put the centre 450 px along the track, so startTime becomes 5000.
                    this.startTime = centerX / this.trackWidth * this.maxProgress;
                    // Keep at least 100 ms between start and end.
                    if (this.endTime - this.startTime < 100.0f) {
                        this.startTime = this.endTime - 100;
                        // The indicator is moved to match the held time; the next draw recentres
                        // it from the start handle.
                        this.indicatorLeft = this.startTime / this.maxProgress * this.trackWidth + this.horizontalPadding;
                        this.indicatorRight = this.indicatorRadius + this.indicatorLeft;
                        this.indicatorRect.left = this.indicatorLeft;
                        this.indicatorRect.right = this.indicatorRight;
                    }
                    invalidate();
                } else if (this.draggingEnd) {
                    float halfIndicator = this.indicatorWidth / 2;
                    this.rangeLeft = x - halfIndicator;
                    float maxLeft = this.rightBound - halfIndicator;
                    // The clamp keeps the end indicator's centre at or left of rightBound, so
                    // endTime never exceeds maxProgress.
                    if (this.rangeLeft >= maxLeft) {
                        this.rangeLeft = maxLeft;
                    }
                    this.rangeRight = this.indicatorRadius + this.rangeLeft;
                    this.rightIndicatorRect.left = this.rangeLeft;
                    this.rightIndicatorRect.right = this.rangeRight;
                    float centerX = ((this.rangeLeft + this.rangeRight) / 2) - this.horizontalPadding;
                    this.endTime = centerX / this.trackWidth * this.maxProgress;
                    // Keep at least 100 ms between start and end.
                    if (this.endTime - this.startTime < 100.0f) {
                        this.endTime = this.startTime + 100;
                        this.rangeLeft = this.endTime / this.maxProgress * this.trackWidth + this.horizontalPadding;
                        this.rangeRight = this.indicatorRadius + this.rangeLeft;
                        this.rightIndicatorRect.left = this.rangeLeft;
                        this.rightIndicatorRect.right = this.rangeRight;
                    }
                    invalidate();
                } else if (this.draggingProgress) {
                    // The playhead follows the finger but is held between start and end.
                    this.progress = (x - this.horizontalPadding) / this.trackWidth * this.maxProgress;
                    if (this.progress < this.startTime) {
                        this.progress = this.startTime;
                    } else if (this.progress > this.endTime) {
                        this.progress = this.endTime;
                    }
                    invalidate();
                }
                break;
        }
        return true;
    }

    /**
     * A value inside start..end is shown silently; one outside snaps the playhead to start and
     * reports start through onSelect, so start 2000, end 5000 and 6000 give progress 2000 with
     * onSelect(2000).
     */
    public void setCurrentProgress(int currentProgress) {
        float currentTime = currentProgress;
        if (currentTime < this.startTime || currentTime > this.endTime) {
            this.progress = this.startTime;
            StickerListener listener = this.listener;
            if (listener != null) {
                listener.onSelect((int) this.startTime);
            }
        } else {
            this.progress = currentTime;
        }
        invalidate();
    }

    public void setCustomTimeListener(StickerListener customTimeListener) {
        this.listener = customTimeListener;
    }

    /**
     * setEndTime, setMaxProgress and setStartTime store the value as given, without clamping or
     * listener calls, and redraw.
     */
    public void setEndTime(int endTime) {
        this.endTime = endTime;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
        invalidate();
    }

    /** The names the show-time screens' +/- buttons use. */
    public final void plusLeft() {
        nudgeStartForward();
    }

    public final void plusRight() {
        nudgeEndForward();
    }

    public final void reduceLeft() {
        nudgeStartBack();
    }

    public final void reduceRight() {
        nudgeEndBack();
    }
}
