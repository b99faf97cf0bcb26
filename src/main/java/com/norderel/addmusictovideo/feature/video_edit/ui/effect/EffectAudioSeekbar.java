/*
 * Draws a smoothed waveform between two guide lines, with a playhead and a time label, and lets
 * the user drag the playhead. On release it converts the playhead's x into a progress value in the
 * same units as audio.duration and reports it with fromUser true. setAudio loads, normalizes and
 * resamples the frame gains, and setProgress moves the playhead from code with fromUser false.
 * During a drag, onTouchEvent, the DragGestureDetector listener and getCurrentPosition share the
 * dragState, dragX, minX, maxX and startProgress fields.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.effect;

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

import waveform.WaveformData;
import app.audio.waveform.FadeChangeListener;
import app.effects.DragGestureDetector;
import app.media.TimeFormatter;
import app.media.model.Audio;
import util.DimensionUtils;

import kotlin.math.MathKt;

public final class EffectAudioSeekbar extends View {
    public final float horizontalPadding;
    /**
     * Set from audio.duration in setAudio; stays 0 until then, which keeps the playhead at the
     * left guide.
     */
    public int maxValue;
    /**
     * minX and maxX bound dragX so the playhead cannot leave the track between the guides; both
     * are measured from the playhead position at touch-down.
     */
    public float maxX;
    public float minX;
    public FadeChangeListener progressListener;
    public final float strokeWidth;
    public final float thinStroke;
    public final float topPadding;
    /**
     * Normalized bar heights in 0..1, one per sample drawn across the track width.
     */
    public double[] waveformData;
    public WaveformData waveformInfo;
    public final float waveHeight;
    /**
     * Cached in onLayout, and used by onDraw to size the waveform.
     */
    public float width;
    public int progress;
    /**
     * Pixel offset of the playhead from where it was at touch-down.
     */
    public float dragX;
    /**
     * 1 while a finger is down and dragging, 0 otherwise.
     */
    public int dragState;
    public final DragGestureDetector scaleDetector;
    /**
     * Progress at touch-down; while dragging the playhead is placed from this value rather than
     * from progress, so setProgress calls during a drag do not move it.
     */
    public int startProgress;
    public final Paint waveformPaint;
    public final Paint progressPaint;
    public final Paint textPaint;
    public final Paint whitePaint;
    public final RectF bounds;

    public final class ScaleGestureListener extends DragGestureDetector.DragListener {
        @Override
        public final void onScale(DragGestureDetector detector) {
            PointF moveDelta = detector.moveDelta;
            EffectAudioSeekbar effectAudioSeekbar = EffectAudioSeekbar.this;
            // Accumulates each move delta and clamps the sum; for example with minX -474 and maxX
            // 474, a dragX of 460 plus a move of 30 stops at 474.
            effectAudioSeekbar.dragX = Math.min(Math.max(effectAudioSeekbar.dragX + moveDelta.x, effectAudioSeekbar.minX), effectAudioSeekbar.maxX);
        }

        public ScaleGestureListener() {
        }
    }

    public EffectAudioSeekbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Sizes are converted from dp (and sp for the text) to pixels once, here.
        this.waveHeight = DimensionUtils.dpToPx(context, 140);
        this.topPadding = DimensionUtils.dpToPx(context, 18);
        this.thinStroke = DimensionUtils.dpToPx(context, 1);
        this.strokeWidth = DimensionUtils.dpToPx(context, 2);
        this.horizontalPadding = DimensionUtils.dpToPx(context, 26);
        float textSize = DimensionUtils.spToPx(context, 14);
        this.scaleDetector = new DragGestureDetector(new ScaleGestureListener());
        Paint progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor("#41ECFF"));
        progressPaint.setStrokeWidth(this.strokeWidth);
        this.progressPaint = progressPaint;
        Paint textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#41ECFF"));
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint = textPaint;
        Paint accentPaint = new Paint();
        accentPaint.setStrokeWidth(this.strokeWidth);
        accentPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setColor(Color.parseColor("#E254FF"));
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#ffffff"));
        this.whitePaint = paint;
        Paint waveformPaint = new Paint();
        waveformPaint.setColor(Color.parseColor("#AA00FF"));
        this.waveformPaint = waveformPaint;
        // The waveform background band runs from topPadding down waveHeight pixels; its right edge
        // is filled in by onLayout.
        this.bounds = new RectF(0.0f, this.topPadding, 0.0f, this.waveHeight + this.topPadding);
        new Rect();
    }

    /**
     * Returns the playhead x in pixels. With width 1000 and padding 26, the track is 948 wide, so
     * progress 30000 of 60000 gives 474 + 26 = 500; while dragging, dragX is added to
     * startProgress's position.
     */
    private final int getCurrentPosition() {
        int value = this.progress;
        float measuredWidth = getMeasuredWidth();
        float padding = this.horizontalPadding;
        float trackWidth = measuredWidth - (2 * padding);
        float offset;
        if (this.dragState == 1) {
            offset = this.dragX;
            value = this.startProgress;
        } else {
            offset = 0.0f;
        }
        // A zero maxValue keeps the playhead at the start, since 0/0 gives NaN and roundToInt
        // throws on NaN.
        float progressX = this.maxValue != 0 ? (value * trackWidth) / this.maxValue : 0.0f;
        return MathKt.roundToInt(progressX + offset + padding);
    }

    /**
     * Called on an IO thread from AudioEffectActivity. If WaveformData.fromFile returns null, only
     * maxValue changes and any previous waveformData stays.
     */
    public void setAudio(Audio audio) {
        this.maxValue = audio.duration;
        WaveformData waveform = WaveformData.fromFile(audio.url);
        this.waveformInfo = waveform;
        if (waveform != null) {
            int frameCount = waveform.getNumFrames();
            int[] frameGains = waveform.getFrameGains();
            double[] smoothedGains = new double[frameCount];
            // Fewer than 3 frames gives three zero heights, so the bars drawn have no length.
            if (frameCount < 3) {
                this.waveformData = new double[3];
            } else {
                // Average each frame gain with its neighbours
                smoothedGains[0] = (frameGains[1] / 2.0d) + (frameGains[0] / 2.0d);
                int lastFrame = frameCount - 1;
                for (int i = 1; i < lastFrame; i++) {
                    smoothedGains[i] = (frameGains[i + 1] / 3.0d) + ((frameGains[i] / 3.0d) + (frameGains[i - 1] / 3.0d));
                }
                smoothedGains[lastFrame] = (frameGains[lastFrame] / 2.0d) + (frameGains[frameCount - 2] / 2.0d);
                // maxGain starts at 1, so quiet files are never scaled up and the division below
                // never divides by zero.
                double maxGain = 1.0d;
                for (int i = 0; i < frameCount; i++) {
                    double gain = smoothedGains[i];
                    if (gain > maxGain) {
                        maxGain = gain;
                    }
                }
                double scaleFactor;
                // Scales into 0..255 only when the loudest smoothed gain exceeds 255; a maximum of
                // 510 gives a factor of 0.5.
                if (maxGain > 255.0d) {
                    scaleFactor = 255 / maxGain;
                } else {
                    scaleFactor = 1.0d;
                }
                // Histogram of scaled gains, used to cut off the quietest and loudest frames
                int[] gainHistogram = new int[256];
                double highGain = 0.0d;
                for (int i = 0; i < frameCount; i++) {
                    int scaledGain = (int) (smoothedGains[i] * scaleFactor);
                    if (scaledGain < 0) {
                        scaledGain = 0;
                    }
                    if (scaledGain > 255) {
                        scaledGain = 255;
                    }
                    if (scaledGain > highGain) {
                        highGain = scaledGain;
                    }
                    gainHistogram[scaledGain]++;
                }
                double lowGain = 0.0d;
                int count = 0;
                // lowGain rises past roughly the quietest 1/20 of frames and highGain falls past
                // roughly the loudest 1/45. With 1000 frames that is 50 and 22 frames. Integer
                // division means files under 20 (or 45) frames are not trimmed.
                while (lowGain < 255.0d && count < frameCount / 20) {
                    count += gainHistogram[(int) lowGain];
                    lowGain += 1.0d;
                }
                count = 0;
                while (highGain > 2.0d && count < frameCount / 45) {
                    count += gainHistogram[(int) highGain];
                    highGain -= 1.0d;
                }
                double[] heights = new double[frameCount];
                double range = highGain - lowGain;
                // Guards against a zero or negative range when the trims meet or cross.
                if (range <= 0.0d) {
                    range = 1.0d;
                }
                for (int i = 0; i < frameCount; i++) {
                    // Maps each gain into 0..1 between the two cut-offs and squares it, so softer
                    // parts shrink more; 0.5 becomes 0.25.
                    double value = ((smoothedGains[i] * scaleFactor) - lowGain) / range;
                    if (value < 0.0d) {
                        value = 0.0d;
                    }
                    if (value > 1.0d) {
                        value = 1.0d;
                    }
                    heights[i] = value * value;
                }
                // Upsample short waveforms so they fill the view
                if (frameCount < 200) {
                    double[] upsampled = new double[frameCount * 4];
                    upsampled[0] = heights[0] * 0.25d;
                    double first = heights[0];
                    upsampled[1] = first * 0.5d;
                    upsampled[2] = 0.75d * first;
                    upsampled[3] = first;
                    for (int i = 1; i < frameCount; i++) {
                        int index = i * 4;
                        upsampled[index] = ((heights[i - 1] * 3) + heights[i]) * 0.25d;
                        upsampled[index + 1] = (heights[i - 1] + heights[i]) * 0.5d;
                        upsampled[index + 2] = ((heights[i] * 3) + heights[i - 1]) * 0.25d;
                        upsampled[index + 3] = heights[i];
                    }
                    heights = upsampled;
                } else if (frameCount < 400) {
                    double[] upsampled = new double[frameCount * 2];
                    upsampled[0] = heights[0] * 0.5d;
                    upsampled[1] = heights[0];
                    for (int i = 1; i < frameCount; i++) {
                        int index = i * 2;
                        upsampled[index] = (heights[i - 1] + heights[i]) * 0.5d;
                        upsampled[index + 1] = heights[i];
                    }
                    heights = upsampled;
                }
                int length = heights.length;
                // A last smoothing pass over the resampled heights; it needs at least 2 values,
                // which the frameCount of 3 or more guarantees.
                heights[0] = (heights[1] / 2.0d) + (heights[0] / 2.0d);
                int last = length - 1;
                for (int i = 1; i < last; i++) {
                    heights[i] = (heights[i + 1] / 3.0d) + ((heights[i] / 3.0d) + (heights[i - 1] / 3.0d));
                }
                heights[last] = (heights[last] / 2.0d) + (heights[length - 2] / 2.0d);
                this.waveformData = heights;
            }
        }
        // postInvalidate is used because this runs off the UI thread.
        postInvalidate();
    }

    public void setProgress(int progress) {
        // Sets progress from code and reports it with fromUser false; it uses invalidate, so it
        // must be called on the UI thread.
        this.progress = progress;
        FadeChangeListener fadeChangeListener = this.progressListener;
        if (fadeChangeListener != null) {
            fadeChangeListener.onValueChanged(progress, false);
        }
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(this.bounds, this.waveformPaint);
        double[] waveformData = this.waveformData;
        WaveformData waveformInfo = this.waveformInfo;
        Paint paint = this.whitePaint;
        float topPadding = this.topPadding;
        float horizontalPadding = this.horizontalPadding;
        // The waveform is drawn only once setAudio has stored both the data and the file info;
        // before that only the band, playhead, guides and label appear.
        if (waveformInfo != null && waveformData != null) {
            float width = this.width;
            float two = 2;
            float trackWidth = width - (horizontalPadding * two);
            float waveHeight = this.waveHeight;
            float centerY = (waveHeight / two) + topPadding;
            int end = (int) (width - horizontalPadding);
            // Draws one vertical line per pixel column between the guides. The column is mapped to
            // a sample index: with trackWidth 948 and 600 samples, x = 500 gives (474 * 600) / 948
            // = 300. A height of 1 fills waveHeight.
            for (int x = (int) horizontalPadding; x < end; x++) {
                float lineX = x;
                int index = (int) (((lineX - horizontalPadding) * waveformData.length) / trackWidth);
                if (index >= waveformData.length) {
                    index = waveformData.length - 1;
                }
                if (index < 0) {
                    index = 0;
                }
                float halfHeight = (float) ((waveformData[index] * waveHeight) / 2);
                canvas.drawLine(lineX, centerY - halfHeight, lineX, centerY + halfHeight, paint);
            }
        }
        float position = getCurrentPosition();
        // The playhead runs from topPadding to the bottom of the view.
        canvas.drawLine(position, this.topPadding, position, getMeasuredHeight(), this.progressPaint);
        float left = this.horizontalPadding;
        // Left and right guide lines sit at the padding edges, a thin stroke short of the bottom.
        canvas.drawLine(left, this.topPadding, left, getMeasuredHeight() - this.thinStroke, paint);
        canvas.drawLine(getMeasuredWidth() - horizontalPadding, this.topPadding, getMeasuredWidth() - horizontalPadding, getMeasuredHeight() - this.thinStroke, paint);
        float textX = getCurrentPosition();
        // While dragging, the label converts the playhead's x back to time; x = 500 with track 948
        // and maxValue 60000 gives 30000. Otherwise it shows progress.
        canvas.drawText(TimeFormatter.formatTime(this.dragState == 1
                ? MathKt.roundToInt(((textX - horizontalPadding) * this.maxValue) / (getMeasuredWidth() - (horizontalPadding * 2)))
                : this.progress), textX, topPadding - this.strokeWidth, this.textPaint);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The measured width is cached for onDraw, and the background band is stretched to the
        // full width.
        this.width = getMeasuredWidth();
        this.bounds.right = getMeasuredWidth();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        event.getY();
        int action = event.getAction();
        float horizontalPadding = this.horizontalPadding;
        boolean handled = true;
        // On ACTION_DOWN the playhead jumps under the finger, clamped to the track, and
        // startProgress snapshots progress.
        if (action == MotionEvent.ACTION_DOWN) {
            float position = getCurrentPosition();
            this.minX = horizontalPadding - position;
            float maxX = (getMeasuredWidth() - horizontalPadding) - position;
            this.maxX = maxX;
            this.dragX = touchX - position;
            float minX = this.minX;
            if (this.dragX < minX) {
                this.dragX = minX;
            }
            if (this.dragX > maxX) {
                this.dragX = maxX;
            }
            this.startProgress = this.progress;
            this.dragState = 1;
        } else if (action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture drops the drag without reporting any progress.
                this.dragState = 0;
                this.dragX = 0.0f;
            } else if (action != MotionEvent.ACTION_MOVE) {
                // Any other action, such as a second pointer going down, returns false.
                handled = false;
            }
        } else {
            // On release the final playhead x is converted to progress and reported with fromUser
            // true, which makes the activity seek; after that the drag state is reset.
            int newProgress = MathKt.roundToInt(((getCurrentPosition() - horizontalPadding) * this.maxValue) / (getMeasuredWidth() - (horizontalPadding * 2)));
            this.progress = newProgress;
            FadeChangeListener fadeChangeListener = this.progressListener;
            if (fadeChangeListener != null) {
                fadeChangeListener.onValueChanged(newProgress, true);
            }
            this.dragState = 0;
            this.dragX = 0.0f;
        }
        // The detector sees every event, including ones this method returns false for.
        this.scaleDetector.onTouchEvent(event);
        invalidate();
        return handled;
    }

    public void setProgressListener(FadeChangeListener listener) {
        this.progressListener = listener;
    }
}
