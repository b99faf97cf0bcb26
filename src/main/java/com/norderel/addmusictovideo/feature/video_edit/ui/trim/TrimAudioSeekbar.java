/*
 * Draws an audio trimming control: a waveform on a track that lies between a start thumb bitmap's
 * width on the left and an end thumb bitmap's width on the right, two draggable thumbs that set a
 * range, dimmed areas beyond that range, and a thin playhead rectangle with a time label. Thumb
 * and playhead pixels are converted to positions along audioItem.duration and reported to a
 * RangeSliderListener as start, end and seek changes. setProgressChanged goes the other way and
 * places the playhead without a callback. computeWaveformSamples turns WaveformData frame gains
 * into the 0..1 heights that drawWaveform reads, and audioItem must be set for any conversion to
 * run.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.trim;

import util.DimensionUtils;

import app.media.TimeFormatter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.cutter.ui.RangeSliderListener;
import app.media.model.Audio;

import kotlin.math.MathKt;

import waveform.WaveformData;

import com.supereffect.musictovideo.videoeditor.R;

public final class TrimAudioSeekbar extends View {

    public Audio audioItem;
    public WaveformData waveformData;
    public double[] waveformSamples;

    /**
     * The bitmap widths set the track's left and right margins and their heights set the track
     * height, so every pixel conversion depends on them.
     */
    public final Bitmap startThumbBitmap;
    public final Bitmap endThumbBitmap;
    public final RectF selectionRect;
    public final Paint textPaint;
    public final Paint dimPaint;
    public final Paint selectionPaint;
    public final Paint waveformPaint;
    public final Paint backgroundPaint;
    public final RectF backgroundRect;
    /**
     * Space above the track that holds the time label.
     */
    public final float topOffset;
    public final float selectionBorderWidth;
    /**
     * Widens each thumb's touch area on both sides, but not vertically.
     */
    public final float touchSlop;
    /**
     * startDimRect covers the span from the track start to the start thumb's right edge;
     * endDimRect covers the span from the end thumb to where onLayout last placed it.
     */
    public final RectF startDimRect;
    public final RectF endDimRect;

    /**
     * All three are set together at touch-down and are not cleared on touch-up. Several can be
     * true at once, and ACTION_MOVE gives the start thumb priority, then the end thumb, then the
     * playhead.
     */
    public boolean isDraggingStart;
    public boolean isDraggingEnd;
    public boolean isDraggingMiddle;

    /**
     * Left edges of the thumb bitmaps, in view pixels.
     */
    public float startThumbX;
    public float endThumbX;
    public float selectionCenterX;

    /**
     * Value drawn in the time label. Only setProgressChanged updates it, so dragging the playhead
     * leaves the label unchanged until the caller reports progress.
     */
    public int progressValue;

    public RangeSliderListener cutterListener;

    public TrimAudioSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        startThumbBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_edit_start);
        Intrinsics.checkNotNullExpressionValue(startThumbBitmap, "decodeResource(context.r\u2026R.drawable.ic_edit_start)");
        endThumbBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_edit_end);
        Intrinsics.checkNotNullExpressionValue(endThumbBitmap, "decodeResource(context.r\u2026, R.drawable.ic_edit_end)");

        topOffset = DimensionUtils.dpToPx(context, 18);
        DimensionUtils.dpToPx(context, 1);
        selectionBorderWidth = DimensionUtils.dpToPx(context, 2);
        touchSlop = DimensionUtils.dpToPx(context, 12);
        float textSize = DimensionUtils.spToPx(context, 14);

        selectionPaint = new Paint();
        selectionPaint.setColor(Color.parseColor("#41ECFF"));

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#41ECFF"));
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        dimPaint = new Paint();
        dimPaint.setColor(Color.parseColor("#80000000"));

        Paint accentPaint = new Paint();
        accentPaint.setStrokeWidth(selectionBorderWidth);
        accentPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setColor(Color.parseColor("#E254FF"));

        waveformPaint = new Paint();
        waveformPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        waveformPaint.setColor(Color.parseColor("#ffffff"));

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#AA00FF"));

        selectionRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        startDimRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        endDimRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);

        // The left edge starts at the track start, and onLayout sets the right edge.
        backgroundRect = new RectF(startThumbBitmap.getWidth(), topOffset, 0, topOffset + startThumbBitmap.getHeight());
    }

    // Smooths the frame gains, normalizes them to 0..1 and upsamples short clips.
    public static final void computeWaveformSamples(TrimAudioSeekbar seekbar, WaveformData waveformData) {
        int numFrames = waveformData.getNumFrames();
        int[] frameGains = waveformData.getFrameGains();
        double[] smoothedGains = new double[numFrames];
        // Fewer than three frames cannot be smoothed with neighbours, so the waveform becomes
        // three zero samples and draws flat.
        if (numFrames < 3) {
            seekbar.waveformSamples = new double[3];
        } else {
            // Three-point moving average with two-point ends: gains 10, 20 and 60 give 15, 30 and
            // 40.
            smoothedGains[0] = frameGains[0] / 2.0 + frameGains[1] / 2.0;
            for (int i = 1; i < numFrames - 1; i++) {
                smoothedGains[i] = frameGains[i - 1] / 3.0 + frameGains[i] / 3.0 + frameGains[i + 1] / 3.0;
            }
            smoothedGains[numFrames - 1] = frameGains[numFrames - 2] / 2.0 + frameGains[numFrames - 1] / 2.0;

            // Starts at 1.0, so quiet clips whose peak is at most 1 are not scaled.
            double maxGain = 1.0;
            for (int i = 0; i < numFrames; i++) {
                if (smoothedGains[i] > maxGain) {
                    maxGain = smoothedGains[i];
                }
            }
            double scaleFactor;
            // Scales peaks above 255 into the histogram's 0..255 range; a peak of 510 gives a
            // factor of 0.5.
            if (maxGain > 255.0) {
                scaleFactor = 255 / maxGain;
            } else {
                scaleFactor = 1.0;
            }

            // Counts frames per scaled gain level so the quietest and loudest outliers can be cut
            // off.
            int[] gainHistogram = new int[256];
            double maxScaledGain = 0.0;
            for (int i = 0; i < numFrames; i++) {
                int scaledGain = (int) (smoothedGains[i] * scaleFactor);
                if (scaledGain < 0) {
                    scaledGain = 0;
                }
                if (scaledGain > 255) {
                    scaledGain = 255;
                }
                if (scaledGain > maxScaledGain) {
                    maxScaledGain = scaledGain;
                }
                gainHistogram[scaledGain]++;
            }

            double minScaledGain = 0.0;
            int sum = 0;
            // Walks up from level 0 until about 5 percent of the frames are counted, leaving
            // minScaledGain one level past the last counted bin. With fewer than 20 frames the
            // limit is 0, so it stays 0.
            while (minScaledGain < 255.0 && sum < numFrames / 20) {
                sum += gainHistogram[(int) minScaledGain];
                minScaledGain += 1.0;
            }
            sum = 0;
            // Walks down from the peak until about 1/45 of the frames are counted, never going
            // below 2, so a few loud frames do not flatten the rest. With fewer than 45 frames
            // nothing is trimmed.
            while (maxScaledGain > 2.0 && sum < numFrames / 45) {
                sum += gainHistogram[(int) maxScaledGain];
                maxScaledGain -= 1.0;
            }

            double[] heights = new double[numFrames];
            // Maps each gain into 0..1 between the trimmed bounds, then squares it to stress loud
            // parts: with bounds 10 and 110, a gain of 60 becomes 0.5 and then 0.25. A range that
            // is not positive gives all zeros.
            double range = maxScaledGain - minScaledGain;
            for (int i = 0; i < numFrames; i++) {
                double value = range > 0.0 ? (smoothedGains[i] * scaleFactor - minScaledGain) / range : 0.0;
                if (value < 0.0) {
                    value = 0.0;
                }
                if (value > 1.0) {
                    value = 1.0;
                }
                heights[i] = value * value;
            }

            double[] upsampled;
            // Short clips get more samples by linear interpolation, four per frame under 200
            // frames and two under 400, so drawing has finer steps. The first group ramps up from
            // a quarter of the first height.
            if (numFrames < 200) {
                upsampled = new double[numFrames * 4];
                upsampled[0] = heights[0] * 0.25;
                upsampled[1] = heights[0] * 0.5;
                upsampled[2] = heights[0] * 0.75;
                upsampled[3] = heights[0];
                for (int i = 1; i < numFrames; i++) {
                    int index = i * 4;
                    upsampled[index] = (heights[i - 1] * 3 + heights[i]) * 0.25;
                    upsampled[index + 1] = (heights[i - 1] + heights[i]) * 0.5;
                    upsampled[index + 2] = (heights[i] * 3 + heights[i - 1]) * 0.25;
                    upsampled[index + 3] = heights[i];
                }
                heights = upsampled;
            } else if (numFrames < 400) {
                upsampled = new double[numFrames * 2];
                upsampled[0] = heights[0] * 0.5;
                upsampled[1] = heights[0];
                for (int i = 1; i < numFrames; i++) {
                    int index = i * 2;
                    upsampled[index] = (heights[i - 1] + heights[i]) * 0.5;
                    upsampled[index + 1] = heights[i];
                }
                heights = upsampled;
            }

            // A second smoothing pass done in place, so each step averages the already-updated
            // left neighbour with the original current and right values. heights has at least 12
            // entries here, so index 1 exists.
            int length = heights.length;
            heights[0] = heights[0] / 2.0 + heights[1] / 2.0;
            for (int i = 1; i < length - 1; i++) {
                heights[i] = heights[i - 1] / 3.0 + heights[i] / 3.0 + heights[i + 1] / 3.0;
            }
            heights[length - 1] = heights[length - 2] / 2.0 + heights[length - 1] / 2.0;
            seekbar.waveformSamples = heights;
        }
    }

    public void setVideoCutterEvent(RangeSliderListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.cutterListener = listener;
    }

    public void setProgressChanged(int progress) {
        setProgressChanged((float) progress);
    }

    /**
     * Places the playhead for a position along audioItem.duration without calling the listener,
     * and does nothing until audioItem is set. With duration 8000, width 1000 and 50 px thumbs,
     * the track is 900 px and position 2000 lands at 225 + 50 = 275.
     */
    public void setProgressChanged(float progress) {
        Audio audioItem = this.audioItem;
        if (audioItem == null) return;

        // The label keeps only the integer part.
        progressValue = (int) progress;
        int endOffsetX = (this.getMeasuredWidth() - this.endThumbBitmap.getWidth()) - this.startThumbBitmap.getWidth();
        selectionRect.left = progress / audioItem.duration * endOffsetX + startThumbBitmap.getWidth();
        selectionRect.right = selectionRect.left + selectionBorderWidth;
        selectionCenterX = (selectionRect.left + selectionRect.right) / 2.0F;

        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        // The draw order sets the layering: the waveform over the background, then the playhead
        // and label, then the dim areas and thumbs on top. Any exception thrown while drawing is
        // printed rather than passed on.
        try {
            canvas.drawRect(backgroundRect, backgroundPaint);
            drawWaveform(canvas);
            canvas.drawRect(selectionRect, selectionPaint);
            canvas.drawText(TimeFormatter.formatTime(progressValue), selectionCenterX, topOffset - selectionBorderWidth, textPaint);
            canvas.drawRect(startDimRect, dimPaint);
            canvas.drawRect(endDimRect, dimPaint);
            canvas.drawBitmap(startThumbBitmap, startThumbX, topOffset, (Paint) null);
            canvas.drawBitmap(endThumbBitmap, endThumbX, topOffset, (Paint) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each layout puts the end thumb at its rightmost place, resets both dim areas to zero
        // width and moves the playhead to the track start, all without notifying the listener.
        backgroundRect.right = getMeasuredWidth() - endThumbBitmap.getWidth();
        setStartThumbRight((float) (this.getMeasuredWidth() - this.endThumbBitmap.getWidth()));
        startDimRect.left = startThumbBitmap.getWidth();
        startDimRect.top = topOffset;
        startDimRect.bottom = topOffset + startThumbBitmap.getHeight();
        startDimRect.right = startThumbX + startThumbBitmap.getWidth();
        endDimRect.right = endThumbX;
        endDimRect.top = topOffset;
        endDimRect.bottom = topOffset + endThumbBitmap.getHeight();
        endDimRect.left = endThumbX;
        selectionRect.left = startThumbBitmap.getWidth();
        selectionRect.right = startThumbBitmap.getWidth() + selectionBorderWidth;
        selectionRect.top = topOffset;
        selectionRect.bottom = startThumbBitmap.getHeight() + topOffset;
        selectionCenterX = (selectionRect.left + selectionRect.right) / 2.0F;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        boolean handled = true;
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Hit tests use the bitmap bounds widened by touchSlop, and isDraggingMiddle
                // covers the whole track.
                isDraggingStart = x > startThumbX - touchSlop && x < startThumbX + (float) startThumbBitmap.getWidth() + touchSlop && y >= topOffset && y <= topOffset + (float) startThumbBitmap.getHeight();
                isDraggingEnd = x > endThumbX - touchSlop && x < endThumbX + (float) endThumbBitmap.getWidth() + touchSlop && y >= topOffset && y <= topOffset + (float) endThumbBitmap.getHeight();
                isDraggingMiddle = x >= (float) startThumbBitmap.getWidth() && x <= (float) (this.getMeasuredWidth() - endThumbBitmap.getWidth()) && y >= topOffset && y <= topOffset + (float) endThumbBitmap.getHeight();
                // Every touch-down also seeks the playhead to x, clamped to the track, even when
                // the touch lands on a thumb.
                setSelectionLeft(x);
                break;

            case MotionEvent.ACTION_UP:
                // Nothing is committed on release, because the listener already heard each move.
                break;

            case MotionEvent.ACTION_MOVE:
                if (isDraggingStart == true) {
                    setStartThumbLeft(x);
                    Audio audioItem = this.audioItem;
                    if (audioItem != null) {
                        // Track width used as the divisor; onStartChanged reports startThumbX
                        // measured against it.
                        int endOffsetX = (this.getMeasuredWidth() - this.endThumbBitmap.getWidth()) - this.startThumbBitmap.getWidth();
                        // Reported through onStartChanged. For example, x 250 on a 1000 px track
                        // with duration 8000 gives 2000.
                        int thumbPosition = MathKt.roundToInt(startThumbX / endOffsetX * audioItem.duration);
                        if (cutterListener != null) {
                            cutterListener.onStartChanged(thumbPosition);
                        }
                    }

                    invalidate();
                } else if (isDraggingEnd == true) {
                    // Moves the end thumb to x, clamped between the start thumb and the track end.
                    setStartThumbRight(x);
                    Audio audioItem = this.audioItem;
                    if (audioItem != null) {
                        int endOffsetX = (this.getMeasuredWidth() - this.endThumbBitmap.getWidth()) - this.startThumbBitmap.getWidth();

                        // The end thumb's left edge minus its own width is measured against the
                        // track. With width 1000, 50 px thumbs and the end thumb at its rightmost
                        // 950, this gives 900 / 900 of the duration, the full length.
                        int position = MathKt.roundToInt((this.endThumbX - (float) this.endThumbBitmap.getWidth()) / endOffsetX * audioItem.duration);
                        if(this.cutterListener != null) {
                            this.cutterListener.onEndChanged(position);
                        }
                    }

                    invalidate();
                } else if (isDraggingMiddle) {
                    // A playhead drag reports onSeekChanged on every move through
                    // setSelectionLeft.
                    setSelectionLeft(x);
                }

                break;

            default:
                // Other actions return false, so the view does not consume them.
                handled = false;
        }

        return handled;
    }

    /**
     * Draws one vertical bar per pixel column of the track, and does nothing until both
     * waveformData and waveformSamples are set.
     */
    public final void drawWaveform(Canvas canvas) {
        if (waveformData != null && waveformSamples != null) {
            Bitmap bitmap = startThumbBitmap;
            int startOffsetX = bitmap.getWidth();
            int endOffsetX = getMeasuredWidth() - endThumbBitmap.getWidth();
            // Integer division halves the bitmap height before the float addition.
            float centerHeight = topOffset + bitmap.getHeight() / 2;
            int trackWidth = endOffsetX - startOffsetX;
            for (int x = startOffsetX; x < endOffsetX; x++) {
                // Column x maps proportionally into the samples: with a 900 px track and 3600
                // samples, column 50 + 450 reads sample 1800. The index is clamped at both ends.
                int normalizedIndex = (int) (((float) x - startOffsetX) / trackWidth * waveformSamples.length);
                if (normalizedIndex >= waveformSamples.length) {
                    normalizedIndex = waveformSamples.length - 1;
                } else if (normalizedIndex < 0) {
                    normalizedIndex = 0;
                }
                // A sample of 1.0 reaches the full thumb height, half above and half below the
                // centre.
                double value = waveformSamples[normalizedIndex] * bitmap.getHeight() / 2;
                canvas.drawLine((float) x, (float) (centerHeight - value), (float) x, (float) (centerHeight + value), waveformPaint);
            }
        }
    }

    /**
     * Moves the playhead to x, kept inside the track but not limited by the trim thumbs, and
     * reports the position through onSeekChanged.
     */
    public final void setSelectionLeft(float x) {
        float maxX = getMeasuredWidth() - endThumbBitmap.getWidth() - selectionBorderWidth;
        if (x <= startThumbBitmap.getWidth()) {
            x = startThumbBitmap.getWidth();
        } else if (x >= maxX) {
            x = maxX;
        }
        selectionRect.left = x;
        selectionRect.right = x + selectionBorderWidth;
        selectionCenterX = (selectionRect.left + selectionRect.right) / 2.0F;
        Audio audioItem = this.audioItem;
        if (audioItem != null) {
            int endOffsetX = getMeasuredWidth() - endThumbBitmap.getWidth() - startThumbBitmap.getWidth();
            float width = selectionRect.right - selectionRect.left;
            // The numerator is the playhead's left edge measured from the track start, and the
            // divisor is the track minus the playhead width, so the rightmost place gives the full
            // duration. With width 1000, 50 px thumbs and a 2 px playhead, x 500 gives 450 / 898 *
            // 8000 = 4008.9, rounded to 4009.
            int progress = MathKt.roundToInt((selectionRect.right - width - startThumbBitmap.getWidth()) / (endOffsetX - width) * audioItem.duration);
            if (cutterListener != null) {
                cutterListener.onSeekChanged(progress);
            }
        }
        invalidate();
    }

    private final void setStartThumbLeft(float x) {
        // Clamps the start thumb between 0 and the end thumb minus its own width, so the thumbs
        // never overlap.
        x = (x <= 0.0F ? true : false) ? 0.0F : (x + (float) startThumbBitmap.getWidth() <= endThumbX ? true : false) ?
                x : endThumbX - (float) startThumbBitmap.getWidth();
        startThumbX = x;
        // Keeps the start dim area ending at the thumb's right edge.
        startDimRect.right = startThumbX + (float) startThumbBitmap.getWidth();
    }

    private final void setStartThumbRight(float x) {
        float originalStartThumbRight = startThumbX + (float) startThumbBitmap.getWidth();
        // Clamps the end thumb so its bitmap stays inside the view and it never passes the start
        // thumb's right edge.
        x = x + (float) endThumbBitmap.getWidth() >= (float) getMeasuredWidth() ? (float) (getMeasuredWidth() - endThumbBitmap.getWidth()) :
                (x >= originalStartThumbRight ? x : originalStartThumbRight);
        endThumbX = x;
        endDimRect.left = endThumbX;
    }
}
