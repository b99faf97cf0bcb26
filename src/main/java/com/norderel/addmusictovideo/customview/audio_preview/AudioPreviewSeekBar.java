/*
 * A horizontal audio preview bar that paints a waveform behind a draggable cursor and reports the
 * cursor's time position. setSoundFile turns the frame gains of a WaveformData into
 * waveformHeights, values from 0 to 1 that onDraw stretches across the measured width as centered
 * vertical lines. Touches go through onTouchEvent to moveCursor, which clamps the cursor, maps its
 * center onto duration and passes the result to the AudioPreviewListener. setProgress instead
 * places the cursor from a position without notifying anyone. Both touches and setProgress do
 * nothing until setDuration has been given a nonzero value.
 */
package com.norderel.addmusictovideo.customview.audio_preview;

import util.DimensionUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.math.MathKt;

import com.norderel.addmusictovideo.feature.engine.cutter.AudioPreviewListener;
import waveform.WaveformData;

public final class AudioPreviewSeekBar extends View {
    public final Paint cursorPaint;
    public final Paint backgroundPaint;
    public final Paint wavePaint;
    public final RectF backgroundRect;
    public final RectF cursorRect;
    /**
     * Fixed at 44 dp, whatever the laid-out height; it is both the drawn height and the vertical
     * bound for a touch to start a drag.
     */
    public final float viewHeight;
    public float viewWidth;
    /**
     * Cursor thickness of 2 dp; the cursor rectangle always spans cursorX to cursorX +
     * cursorWidth.
     */
    public final float cursorWidth;
    public float cursorX;
    public boolean isDragging;
    public int duration;
    public AudioPreviewListener cutterListener;
    public WaveformData soundFile;
    /**
     * Amplitudes between 0 and 1 produced by setSoundFile; null until then, and onDraw skips the
     * waveform while it or soundFile is null.
     */
    public double[] waveformHeights;
    public float cursorRight;

    public AudioPreviewSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        final int heightDp = 44;
        this.viewHeight = DimensionUtils.dpToPx(context, heightDp);
        // viewWidth is still 0 here, so the background has no width until onLayout sets its right
        // edge.
        this.backgroundRect = new RectF(0.0f, 0.0f, this.viewWidth, this.viewHeight);
        final float width = DimensionUtils.dpToPx(context, 2);
        this.cursorWidth = width;
        this.cursorRight = this.cursorX + width;
        // cursorX starts at 0, so the cursor first sits at the left edge.
        this.cursorRect = new RectF(this.cursorX, 0.0f, this.cursorRight, this.viewHeight);
        this.cursorPaint = new Paint();
        this.backgroundPaint = new Paint();
        this.wavePaint = new Paint();
        this.cursorPaint.setColor(Color.parseColor("#E254FF"));
        this.wavePaint.setColor(Color.parseColor("#ACC8FF"));
        this.backgroundPaint.setColor(Color.parseColor("#2452C4"));
    }

    public final void moveCursor(final float x) {
        this.cursorX = x;
        if (x < 0.0f) {
            this.cursorX = 0.0f;
        } else {
            final float cursorX = this.cursorX;
            final int measuredWidth = this.getMeasuredWidth();
            // An x past the right edge pins the cursor's right side to that edge, but an x just
            // inside the edge is kept, letting the cursor stick out by up to cursorWidth, which
            // the check below treats as the end.
            if (cursorX > measuredWidth) {
                this.cursorX = this.getMeasuredWidth() - this.cursorWidth;
            }
        }
        this.cursorRight = this.cursorWidth + this.cursorX;
        this.cursorRect.left = this.cursorX;
        this.cursorRect.right = this.cursorRight;
        int position;
        // Touching or passing the right edge reports exactly duration, so the end stays reachable
        // even though the cursor's center never gets there.
        if (this.cursorRight >= this.getMeasuredWidth()) {
            position = this.duration;
        } else {
            // The cursor's center, mapped from the view's width onto the duration
            final float center = (this.cursorX + this.cursorRight) / 2 / (float) this.getMeasuredWidth() * (float) this.duration;
            // For example, with a 1000-px width, a 4-px cursor and a duration of 60000, x = 498
            // gives a center of 500 and a position of 30000.
            position = MathKt.roundToInt(center);
        }
        final AudioPreviewListener listener = this.cutterListener;
        if (listener != null) {
            listener.onProcessChanged(position);
        }
        this.invalidate();
    }

    /**
     * With fewer than 3 frames the heights are three zeros, so no waveform amplitude is shown.
     */
    public void setSoundFile(final WaveformData soundFile) {
        final int numFrames = soundFile.getNumFrames();
        final int[] frameGains = soundFile.getFrameGains();
        final double[] smoothedGains = new double[numFrames];
        if (numFrames < 3) {
            this.waveformHeights = new double[3];
        } else {
            // Three-point moving average over the raw frame gains
            smoothedGains[0] = frameGains[0] / 2.0 + frameGains[1] / 2.0;
            for (int i = 1; i < numFrames - 1; i++) {
                smoothedGains[i] = frameGains[i - 1] / 3.0 + frameGains[i] / 3.0 + frameGains[i + 1] / 3.0;
            }
            smoothedGains[numFrames - 1] = frameGains[numFrames - 2] / 2.0 + frameGains[numFrames - 1] / 2.0;
            // Starting at 1.0 keeps the divisor positive, and scaling only ever shrinks gains: a
            // peak of 510 gives scaleFactor 0.5, a peak of 200 leaves gains as they are.
            double maxGain = 1.0;
            for (int i = 0; i < numFrames; i++) {
                if (smoothedGains[i] > maxGain) {
                    maxGain = smoothedGains[i];
                }
            }
            double scaleFactor;
            if (maxGain > 255.0) {
                scaleFactor = 255.0 / maxGain;
            } else {
                scaleFactor = 1.0;
            }
            // Histogram of the gains scaled into 0..255
            final int[] gainHistogram = new int[256];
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
            // Normalization bounds that ignore the quietest 1/20 and the loudest 1/45 of the frames
            double minScaledGain = 0.0;
            int count = 0;
            // numFrames / 20 is integer division: with 1000 frames the lower bound rises past the
            // levels holding the quietest 50 frames, while with fewer than 20 frames the loop does
            // not run and the bound stays 0.
            while (minScaledGain < 255.0 && count < numFrames / 20) {
                count += gainHistogram[(int) minScaledGain];
                minScaledGain++;
            }
            count = 0;
            // The upper bound likewise drops below the levels holding the loudest 1000 / 45 = 22
            // frames, but never goes below 2.
            while (maxScaledGain > 2.0 && count < numFrames / 45) {
                count += gainHistogram[(int) maxScaledGain];
                maxScaledGain--;
            }
            double[] analyzedLines = new double[numFrames];
            final double range = maxScaledGain - minScaledGain;
            for (int i = 0; i < numFrames; i++) {
                // Gains at or below the lower bound become 0 and those at or above the upper bound
                // become 1. Squaring then widens the contrast, so 0.5 becomes 0.25. A range that
                // is not positive makes every value 0.
                double value = range > 0.0 ? (smoothedGains[i] * scaleFactor - minScaledGain) / range : 0.0;
                if (value < 0.0) {
                    value = 0.0;
                }
                if (value > 1.0) {
                    value = 1.0;
                }
                analyzedLines[i] = value * value;
            }
            // Short waveforms are upsampled by linear interpolation
            if (numFrames < 200) {
                // Each source frame becomes four values stepping from the previous frame's value
                // to its own, with the first frame stepping up from 0; 150 frames yield 600
                // values.
                final double[] upsampled = new double[numFrames * 4];
                upsampled[0] = analyzedLines[0] * 0.25;
                upsampled[1] = analyzedLines[0] * 0.5;
                upsampled[2] = analyzedLines[0] * 0.75;
                upsampled[3] = analyzedLines[0];
                for (int j = 1; j < numFrames; ++j) {
                    final int offset = j * 4;
                    upsampled[offset] = (analyzedLines[j - 1] * 3 + analyzedLines[j]) * 0.25;
                    upsampled[offset + 1] = (analyzedLines[j - 1] + analyzedLines[j]) * 0.5;
                    upsampled[offset + 2] = (analyzedLines[j] * 3 + analyzedLines[j - 1]) * 0.25;
                    upsampled[offset + 3] = analyzedLines[j];
                }
                analyzedLines = upsampled;
            } else if (numFrames < 400) {
                // Counts from 200 to 399 frames are doubled the same way, with one midpoint per
                // frame; 400 or more frames are left unchanged.
                final double[] upsampled = new double[numFrames * 2];
                upsampled[0] = analyzedLines[0] * 0.5;
                upsampled[1] = analyzedLines[0];
                for (int j = 1; j < numFrames; ++j) {
                    final int offset = j * 2;
                    upsampled[offset] = (analyzedLines[j - 1] + analyzedLines[j]) * 0.5;
                    upsampled[offset + 1] = analyzedLines[j];
                }
                analyzedLines = upsampled;
            }
            // Smoothed once more, in place
            final int length = analyzedLines.length;
            // At least two entries exist here because numFrames is at least 3. Since the loop
            // writes in place, each entry averages the already smoothed entry before it with the
            // original current and next entries.
            analyzedLines[0] = analyzedLines[0] / 2.0 + analyzedLines[1] / 2.0;
            for (int k = 1; k < length - 1; ++k) {
                analyzedLines[k] = analyzedLines[k - 1] / 3.0 + analyzedLines[k] / 3.0 + analyzedLines[k + 1] / 3.0;
            }
            analyzedLines[length - 1] = analyzedLines[length - 2] / 2.0 + analyzedLines[length - 1] / 2.0;
            this.waveformHeights = analyzedLines;
        }
        this.soundFile = soundFile;
        this.invalidate();
    }

    public void setCutterListener(final AudioPreviewListener listener) {
        this.cutterListener = listener;
    }

    public void setDuration(final int duration) {
        this.duration = duration;
    }

    /**
     * Places the cursor for a position in duration's units: 15000 of 60000 on a 1000-px width
     * gives cursorX 250. Unlike moveCursor, it does not call the listener.
     */
    public void setProgress(final int progress) {
        // A zero duration would divide by zero in the mapping below, so the call is ignored.
        if (this.duration == 0) {
            return;
        }
        // A position at or near the end would push the cursor past the right edge, so its right
        // side is pinned to the edge instead.
        if ((this.cursorX = (float) progress / this.duration * this.getMeasuredWidth()) + this.cursorWidth > this.getMeasuredWidth()) {
            this.cursorX = this.getMeasuredWidth() - this.cursorWidth;
        }
        this.cursorRight = this.cursorWidth + this.cursorX;
        this.cursorRect.left = this.cursorX;
        this.cursorRect.right = this.cursorRight;
        this.invalidate();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(this.backgroundRect, this.backgroundPaint);
        final double[] waveformHeights = this.waveformHeights;
        if (this.soundFile != null && waveformHeights != null) {
            final int measuredWidth = this.getMeasuredWidth();
            final float centerY = this.viewHeight / 2.0f;
            final float width = 0.0f + this.getMeasuredWidth();
            // One line is drawn per pixel column, and column i reads index i / width × length;
            // column 250 of 1000 with 600 heights reads index 150.
            for (int i = 0; i < measuredWidth; ++i) {
                int index = (int) (i / width * waveformHeights.length);
                if (index >= waveformHeights.length) {
                    index = (waveformHeights.length) - 1;
                } else if (index < 0) {
                    index = 0;
                }
                // Heights are at most 1, so each line spans at most the full viewHeight, centered
                // on the middle.
                final double halfLineHeight = waveformHeights[index] * this.viewHeight / 2.0f;
                canvas.drawLine((float) i, (float) (centerY - halfLineHeight), (float) i, (float) (centerY + halfLineHeight), this.wavePaint);
            }
        }
        // Drawn last so the cursor stays on top of the waveform.
        canvas.drawRect(this.cursorRect, this.cursorPaint);
    }

    @Override
    public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Keeps the background as wide as the view; moveCursor and setProgress read
        // getMeasuredWidth directly rather than viewWidth.
        this.viewWidth = this.getMeasuredWidth();
        this.backgroundRect.right = this.viewWidth;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        // With no duration set, returning false leaves the touch unhandled by this view.
        if (this.duration == 0) {
            return false;
        }
        final int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            final float x = motionEvent.getX();
            final float y = motionEvent.getY();
            // Dragging only starts from a touch inside the bar
            final boolean inside = x >= 0.0f && x <= this.getMeasuredWidth() && y >= 0.0f && y <= this.viewHeight;
            // isDragging keeps this value until the next ACTION_DOWN; ACTION_UP and other actions
            // do not clear it.
            this.isDragging = inside;
            if (inside) {
                this.moveCursor(motionEvent.getX());
            }
        } else if (action == MotionEvent.ACTION_MOVE && this.isDragging) {
            this.moveCursor(motionEvent.getX());
        }
        // Returning true for every event once a duration is set keeps the gesture's later MOVE
        // events coming to this view.
        return true;
    }
}
