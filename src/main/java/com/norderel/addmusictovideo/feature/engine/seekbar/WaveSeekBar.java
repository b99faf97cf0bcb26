/*
 * A SeekBar subclass that draws an audio waveform between four border coordinates, with a
 * selection outline and a one-pixel cursor on top. setSoundFile turns the per-frame gains of a
 * WaveformData into normalized, smoothed values. onDraw maps each pixel column between startBorder
 * and endBorder onto those values and draws one vertical line per column. onLayout builds the
 * selection and cursor rectangles from the borders, so the border setters must run before layout.
 * Touches inside the borders move the cursor once an audio is set.
 */
package com.norderel.addmusictovideo.feature.engine.seekbar;

import util.DimensionUtils;

import app.media.TimeFormatter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.media.model.Audio;

import kotlin.math.MathKt;

import com.supereffect.musictovideo.videoeditor.R;

import androidx.core.content.ContextCompat;

import waveform.WaveformData;

import com.norderel.addmusictovideo.customview.audio_preview.WaveSeekBarListener;

public final class WaveSeekBar extends AppCompatSeekBar {
    
    /**
     * Non-null only after setSoundFile has filled soundValues; onDraw draws the waveform only when
     * this is set.
     */
    public WaveformData soundFile;
    /**
     * The borders are view pixel coordinates bounding the waveform, the selection outline and the
     * cursor. Their setters neither invalidate nor request layout, so the rectangles follow only
     * at the next onLayout.
     */
    public float endBorder;
    public float startBorder;
    public float topBorder;
    public float botBorder;
    public final Paint waveformPaint;
    /**
     * Set in onLayout to endBorder minus startBorder; onTouchEvent divides the audio duration by
     * it.
     */
    public float selectionWidth;
    public final RectF selectionRect;
    public final RectF cursorRect;
    public final Paint cursorLinePaint;
    public final Paint borderPaint;
    /**
     * Values in the 0 to 1 range, built by setSoundFile and read by onDraw.
     */
    public double[] soundValues;
    /**
     * Full bar height for a value of 1; onDraw spends half of it on each side of the center line.
     */
    public final int maxBarHeight;
    public final int selectedColor;
    public Audio audio;
    public final int maxHeight;
    public final int maxWidth;
    
    public WaveSeekBar(Context context, AttributeSet attr) {
        super(context, attr,0);
        maxBarHeight = DimensionUtils.dpToPx(context, 32);
        selectedColor = Color.parseColor("#3E96F7");
        maxWidth = TimeFormatter.dpToPx(context, 349);
        // 336/2 is integer division, so the default height is 168 dp; onMeasure uses these two
        // sizes as defaults and caps.
        maxHeight = TimeFormatter.dpToPx(context, 336/2);
        selectionRect = new RectF();
        cursorRect = new RectF();
        Paint paint = new Paint();
        borderPaint = new Paint();
        cursorLinePaint = new Paint();
        paint.setColor(selectedColor);
        borderPaint.setColor(Color.parseColor("#466ED1"));
        paint.setTextSize(TimeFormatter.dpToPx(context, 12));
        // The selection is drawn as an outline, while cursorLinePaint keeps the default fill so
        // the cursor is a solid white strip.
        borderPaint.setStyle(Paint.Style.STROKE);
        cursorLinePaint.setColor(Color.WHITE);
        cursorLinePaint.setTextSize(TimeFormatter.dpToPx(context, 12));
        cursorLinePaint.setTextAlign(Paint.Align.CENTER);
        waveformPaint = new Paint();
        waveformPaint.setAntiAlias(false);
        waveformPaint.setColor(ContextCompat.getColor(context, R.color.waveform_selected));
    }
    
    public final float getBotBorder() {
        return botBorder;
    }
    
    public final float getEndBorder() {
        return endBorder;
    }
    
    public final float getStartBorder() {
        return startBorder;
    }
    
    public final float getTopBorder() {
        return topBorder;
    }
    
    public final WaveSeekBarListener getWaveSeekbarListener() {
        return null;
    }
    
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (soundFile != null) {
            // Each pixel column i reads the value at the same fraction of soundValues. With
            // borders 0..200 and 800 values, column 50 gives (50 - 0) / 200 * 800 = 200 before
            // roundToInt.
            int startBorder = (int) (this.startBorder);
            int endBorder = (int) (this.endBorder);
            float borderWidth = this.endBorder - this.startBorder;
            // The waveform center sits 5 px above the middle of the borders: with topBorder 0 and
            // botBorder 100, top is -5 and center is 45.
            float top = topBorder - 5;
            float center = top + (botBorder - topBorder)/2 ;
            Paint paint = waveformPaint;
            paint.setColor(selectedColor);
            for (int i = startBorder; i < endBorder; i = i + 1) {
                int index = MathKt.roundToInt((i - startBorder) / borderWidth * soundValues.length);
                // Rounding near the last column can yield soundValues.length, so that index stops
                // the loop instead of reading past the array.
                if (index >= soundValues.length) {
                    break;
                }
                double num = soundValues[index];
                // Example: value 0.5 with maxBarHeight 64 px gives amplitude 16, a line from
                // center - 16 to center + 16.
                float amplitude = (float)(num * (double)maxBarHeight / 2);
                canvas.drawLine((float)i, center - amplitude
                        , (float)i, center + amplitude, paint);
            }
        }
        // The rectangles are drawn even without a sound file, and after the waveform so they sit
        // on top of it.
        canvas.drawRect(selectionRect, borderPaint);
        canvas.drawRect(cursorRect, cursorLinePaint);
    }
    
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        selectionWidth = endBorder - startBorder;
        selectionRect.top = topBorder + 10.0f;
        selectionRect.left = startBorder ;
        selectionRect.right = endBorder ;
        selectionRect.bottom = botBorder;
        // Each layout puts the cursor back at startBorder, discarding any position set by touch.
        cursorRect.left = startBorder;
        cursorRect.top = topBorder + 10.0f;
        cursorRect.right = startBorder + 1;
        cursorRect.bottom = botBorder;
    }
    
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int calculateWidth = maxWidth;
        // AT_MOST caps the size at maxWidth. EXACTLY keeps
        // the given size. UNSPECIFIED uses maxWidth.
        if (widthMode != MeasureSpec.AT_MOST) {
            if (widthMode != MeasureSpec.EXACTLY) {
                width = calculateWidth;
            }
        } else {
            width = Math.min(calculateWidth, width);
        }
        // calculateWidth is reused for the height, which follows the same three rules with
        // maxHeight.
        calculateWidth = maxHeight;
        if (heightMode != MeasureSpec.AT_MOST) {
            if (heightMode != MeasureSpec.EXACTLY) {
                height = calculateWidth;
            }
        } else {
            height = Math.min(calculateWidth, height);
        }
        setMeasuredDimension(width, height);
    }
    
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int action = event.getAction();
        // Other actions are consumed without moving the
        // cursor. Returning true keeps the rest of the gesture with this view.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_MOVE) {
                return true;
            }
        }
        // Touches outside the border box are consumed without moving the cursor.
        if ((x <= endBorder) && (startBorder <= x)) {
            if ((y <= botBorder) && (topBorder <= y)) {
                Audio audio = this.audio;
                if (audio != null) {
                    // Seek position under the touch point (currently unused)
                    MathKt.roundToInt((x - startBorder) * (audio.duration / selectionWidth));
                    // The cursor becomes a 1 px strip at the touch x, with the same vertical span
                    // onLayout gives it.
                    cursorRect.left = x ;
                    cursorRect.top = topBorder + 10.0f;
                    cursorRect.right = x + 1;
                    cursorRect.bottom = botBorder ;
                    invalidate();
                }
            }
        }
        return true;
    }

    public final void setAudio(Audio audio) {
        this.audio = audio;
        invalidate();
    }
    
    public final void setBotBorder(float bottom) {
        botBorder = bottom;
    }
    
    public final void setEndBorder(float endBorder) {
        this.endBorder = endBorder;
    }
    
    public final void setSoundFile(WaveformData soundFile) {
        // Smooths the per-frame gains and scales them to 0..255. It then trims the quietest 5% and
        // the loudest 2% or so of frames from the range, maps the gains to 0..1 and squares them.
        // Short inputs are resampled upward, and a final smoothing pass runs.
        int len = soundFile.getLength();
        int[] frameGains = soundFile.getValues();
        double[] smoothedGains = new double[len];
        double scaledMaxGain;
        double maxGain;
        int[] histogram;
        int i;
        int j;
        double minGain;
        double range;
        int i2;
        double[] expandedValues;
        // Fewer than 3 frames cannot be averaged with neighbours, so three zeros are stored and
        // every bar has zero height.
        if(len < 3)
            soundValues = new double[3];
        else{
            // Three-point moving average, with two points at each end: gains 10, 40, 70 become 25,
            // 40, 55.
            smoothedGains[0] = (double)frameGains[0] / 2D + (double)frameGains[1] / 2D;
            for (int k = 1; k < len - 1 ; k = k + 1) {
                smoothedGains[k]  = (double)frameGains[k - 1] / 3D + (double)frameGains[k] / 3D + (double)frameGains[k + 1] / 3D;
            }
            smoothedGains[len - 1] = (double)frameGains[len - 2] / 2D + (double)frameGains[len - 1] / 2D;
            // maxGain starts at 1, so gains are scaled down only when the peak exceeds 255: a peak
            // of 510 gives scaleFactor 0.5.
            for (maxGain = 1.0D, i = 0; i < len; i = i + 1) {
                if (smoothedGains[i] > maxGain)
                    maxGain = smoothedGains[i];
            }
            double scaleFactor;
            if (maxGain > 255D)
                scaleFactor = 255D / maxGain;
            else
                scaleFactor = 1.0D;
            // Counts frames per scaled, clamped gain level; scaledMaxGain ends at the highest
            // level used.
            histogram = new int[256];
            scaledMaxGain = 0;
            for (j = 0; j < len; j = j + 1) {
                int smoothedGain;
                smoothedGain = (int)(smoothedGains[j] * scaleFactor);
                if (smoothedGain < 0)
                    smoothedGain = 0;
                if (smoothedGain > 255)
                    smoothedGain = 255;
                if (smoothedGain > scaledMaxGain)
                    scaledMaxGain = smoothedGain;
                histogram[smoothedGain]++;
            }
            // Trim the quietest and the loudest frames from the gain range
            minGain = 0.0D;
            // minGain climbs from 0 until the counted frames reach len / 20. It is incremented
            // after the last add, so it lands one past the bucket that crossed the threshold. With
            // len 100, bucket 0 holding 2 and bucket 1 holding 4, minGain ends at 2. Fewer than 20
            // frames give a threshold of 0 and no trim.
            for (int sum = 0; minGain < 255D && sum < len / 20; minGain = minGain + 1D)
                sum = sum + histogram[(int) minGain];
            // The top is trimmed the same way with len / 45, but never below 2; fewer than 45
            // frames leave it untouched.
            for (int sum = 0; scaledMaxGain > 2D && sum < len / 45; scaledMaxGain = scaledMaxGain - 1D)
                sum = sum + histogram[(int) scaledMaxGain];
            range = scaledMaxGain - minGain;
            for (i2 = 0; i2 < len; i2 = i2 + 1) {
                double gain1;
                // Example: scaled gain 100 with minGain 20 and scaledMaxGain 180 gives 0.5, which
                // is stored squared as 0.25. A non-positive range zeroes every value.
                gain1 = range > 0.0D ? ((smoothedGains[i2] * scaleFactor) - minGain) / range : 0.0D;
                if (gain1 < 0.0D)
                    gain1 = 0.0D;
                if (gain1 > 1.0D)
                    gain1 = 1.0D;
                smoothedGains[i2] = gain1 * gain1;
            }
            // Short inputs are resampled by linear interpolation: under 200 frames 4x, 200 to 399
            // frames 2x, 400 or more unchanged. For example, 150 frames become 600 values.
            if (len < 200) {
                expandedValues = new double[len * 4];
                // The first group ramps from a quarter of the first value up to it, in quarter
                // steps.
                expandedValues[0] = smoothedGains[0] * 0.25D;
                expandedValues[1] = smoothedGains[0] * 0.5D;
                expandedValues[2] = smoothedGains[0] * 0.75D;
                expandedValues[3] = smoothedGains[0];
                
                for (int l = 1; l < len; l++) {
                    expandedValues[(l * 4)]   = (smoothedGains[(l - 1)] * 3D + smoothedGains[l]) * 0.25D;
                    expandedValues[(l * 4 + 1)] = (smoothedGains[(l - 1)] + smoothedGains[l]) * 0.5D;
                    expandedValues[(l * 4 + 2)] = (smoothedGains[(l - 1)] + smoothedGains[l] * 3D) * 0.25D;
                    expandedValues[(l * 4 + 3)] = smoothedGains[l];
                }
                smoothedGains = expandedValues;
            } else if (len < 400) {
                expandedValues = new double[len * 2];
                expandedValues[0] = smoothedGains[0] * 0.5D;
                expandedValues[1] = smoothedGains[0];
                
                for (int m = 1; m < len; m++) {
                    expandedValues[(m * 2)]   = (smoothedGains[(m - 1)] + smoothedGains[m]) * 0.5D;
                    expandedValues[(m * 2 + 1)] = smoothedGains[m];
                }
                smoothedGains = expandedValues;
            }
            // Works in place, so each step averages with the already smoothed left neighbour. len
            // is at least 3 here, so indexes 1 and len - 2 exist.
            len = smoothedGains.length;
            smoothedGains[0] = smoothedGains[0] / 2D + smoothedGains[1] / 2D;
            
            for (int k = 1; k < len - 1; k++)
                smoothedGains[k] = smoothedGains[k - 1] / 3D + smoothedGains[k] / 3D + smoothedGains[k + 1] / 3D;
            
            smoothedGains[len - 1] = smoothedGains[len - 2] / 2D + smoothedGains[len - 1] / 2D;
            soundValues = smoothedGains;
        }
        // Assigned after soundValues, so onDraw never sees a sound file without values.
        this.soundFile = soundFile;
        invalidate();
    }
    
    public final void setStartBorder(float startBorder) {
        this.startBorder = startBorder;
    }
    
    public final void setTopBorder(float top) {
        this.topBorder = top;
    }
    
    public final void setWaveSeekbarListener(WaveSeekBarListener waveSeekBarListener) {
    }
    
}
