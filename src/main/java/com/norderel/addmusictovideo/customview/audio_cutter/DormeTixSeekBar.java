/*
 * A horizontally scrolling audio trim bar that draws a waveform under a start handle, an end
 * handle and a playback handle, all measured in progress units where one unit is 100 of the
 * duration units given to setDuration. setSoundFile turns frame gains into a smoothed 0..1
 * soundValues array, and onDraw maps progress to pixels through progressToPixel, which keeps
 * scrollPosition at the horizontal centre. onTouchEvent picks a dragMode on ACTION_DOWN and
 * forwards events to a DragGestureDetector whose ScaleListener either moves dragOffset for a
 * handle or scrolls the track. On ACTION_UP the dragged position is committed and reported through
 * CutterSeekListener. usableWidth is only meaningful after onMeasure has run.
 */
package com.norderel.addmusictovideo.customview.audio_cutter;

import util.DimensionUtils;

import app.effects.DragGestureDetector;

import app.media.AppUtils;

import runtime.ArrayUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.core.content.ContextCompat;

import dormetix.CutterResetAnimatorListener;
import dormetix.CutterSeekListener;
import dormetix.SeekBarAnimationListener;

import kotlin.math.MathKt;

import com.supereffect.musictovideo.videoeditor.R;

import timber.log.Timber;

import waveform.WaveformData;

public final class DormeTixSeekBar extends View {
    /**
     * Gap in pixels between a value label and what it sits above.
     */
    public final int labelPadding;
    
    /**
     * Receives start, end and progress changes; while it is null, changes are made without
     * notifying anyone.
     */
    public CutterSeekListener cutterListener;
    
    /**
     * Largest dragOffset allowed for the handle being dragged, set at ACTION_DOWN as a pixel
     * distance from that handle's position.
     */
    public float dragMax;
    
    /**
     * Smallest dragOffset allowed for the handle being dragged, usually negative, set at
     * ACTION_DOWN together with dragMax.
     */
    public float dragMin;
    
    // -1 none, 0 inside the track, 1 outside the track, 2 progress handle, 3 start handle, 4 end handle
    public int dragMode;
    
    /**
     * Pixels the dragged handle has moved since touch down; progressToPixel adds it only for the
     * matching handle, and it is reset to 0 at each down and on release.
     */
    public float dragOffset;
    
    public final Paint edgePaint;
    
    public Bitmap endNodeBitmap;
    
    /**
     * Number of progress units in the whole track and the divisor of every pixel conversion; at
     * least 20 after construction, then duration / 100 after setDuration.
     */
    public int maxProgress;
    
    public final int nodeHeight;
    
    /**
     * Width of the start node bitmap; four times this is taken off the measured width to get
     * usableWidth.
     */
    public final int nodeWidth;
    
    /**
     * Factor applied to usableWidth; 1 after construction.
     */
    public float scale;
    
    /**
     * View x of scrollPosition, which works out to about half the measured width because
     * getStartPixel centres scrollPosition; track drags subtract from it and convert it back into
     * scrollPosition.
     */
    public float currentPixel;
    
    /**
     * Built with a ScaleListener; touch events are forwarded to it from onTouchEvent.
     */
    public DragGestureDetector scaleDetector;
    
    /**
     * Progress value shown at the horizontal centre of the view; getStartPixel derives the scroll
     * from it.
     */
    public int scrollPosition;
    
    /**
     * Once non-null, onDraw draws the waveform from soundValues.
     */
    public WaveformData soundFile;
    
    /**
     * Amplitudes in 0..1 built by setSoundFile; onDraw maps each pixel column onto an index of
     * this array.
     */
    public double[] soundValues;
    
    public Bitmap startNodeBitmap;
    
    /**
     * scrollPosition captured at ACTION_DOWN, so a track drag converts pixels against the scroll
     * at the start of the gesture rather than against the moving one.
     */
    public int touchDownScroll;
    
    /**
     * Time of ACTION_DOWN; a release within 150 ms inside the track counts as a tap.
     */
    public long touchDownTime;
    
    /**
     * Extra hit margin in pixels around each handle.
     */
    public final int touchSlop;
    
    /**
     * Pixel width of the whole range 0..maxProgress; recomputed in onMeasure and
     * onConfigurationChanged.
     */
    public float usableWidth;
    
    /**
     * Height of the waveform band; ends at 120 dp after construction and is part of getSize.
     */
    public int waveformHeight;
    
    public Paint bitmapPaint;
    
    public final Paint textPaint;
    
    public Paint waveformPaint;
    
    public int currentProgress;
    
    public int endProgress;
    
    public int startProgress;

    /**
     * currentProgress copied when a progress handle drag starts, so drawing and release use it
     * instead of currentProgress, which setProgress may change during the drag.
     */
    public int lockedProgress;

    /**
     * While true, onDraw shows the start handle's prospective value above it.
     */
    public boolean draggingStart;

    public boolean draggingEnd;

    /**
     * Space above the waveform band that holds the progress bitmap and the value labels.
     */
    public final int topOffset;

    public final int bottomOffset;

    /**
     * Reused on every draw so onDraw allocates no rectangle.
     */
    public final RectF backgroundRect;

    public final Paint backgroundPaint;

    public final Paint progressPaint;

    public int accentColor;

    public final Rect textBounds;

    public Bitmap progressBitmap;

    public int valueLabelTextColor;

    public float valueLabelTextSize;

    /**
     * Needs the node bitmaps to decode before nodeWidth and nodeHeight can be read; layout sizes
     * are settled later in onMeasure.
     */
    public DormeTixSeekBar(Context context, AttributeSet attention) {
        super(context, attention);
        DimensionUtils.dpToPx(getContext(), 1);
        this.labelPadding = DimensionUtils.dpToPx(getContext(), 2);
        this.touchSlop = DimensionUtils.dpToPx(getContext(), 4);
        this.waveformHeight = DimensionUtils.dpToPx(getContext(), 140);
        this.topOffset = DimensionUtils.dpToPx(getContext(), 54);
        this.bottomOffset = DimensionUtils.dpToPx(getContext(), 12);
        this.backgroundRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        Paint bg = new Paint();
        bg.setColor(Color.parseColor("#162343"));
        this.backgroundPaint = bg;
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#41ECFF"));
        paint.setAntiAlias(false);
        paint.setStrokeWidth(DimensionUtils.dpToPxFloat(getContext(), 2));
        this.progressPaint = paint;
        this.dragMode = -1;
        this.scale = 1.0f;
        new RectF();
        this.accentColor = Color.BLUE;
        this.textBounds = new Rect();

        this.progressBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_cut_music_progress);

        this.startNodeBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_cut_music_start_node);

        this.endNodeBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_cut_music_end_node);

        this.nodeWidth = this.startNodeBitmap.getWidth();
        this.nodeHeight = this.startNodeBitmap.getHeight();
        // The view is not measured yet, so this value is replaced once onMeasure runs.
        this.usableWidth = ((getMeasuredWidth() - this.nodeWidth * 4) * this.scale);

        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.bitmapPaint = new Paint();
        Paint grayPaint = new Paint();
        this.edgePaint = new Paint();
        Paint paint2 = this.edgePaint;
        paint2.setAntiAlias(false);
        paint2.setStrokeWidth(DimensionUtils.dpToPxFloat(getContext(), 2));
        paint2.setColor(Color.parseColor("#AA00FF"));
        this.waveformPaint = new Paint();
        this.textPaint.setStyle(Paint.Style.FILL);

        // Attributes are read by index from AppUtils.waveformAttrs; without attributes, fixed
        // defaults are used.
        if (attention != null) {
            TypedArray styleable = context.obtainStyledAttributes(attention, AppUtils.waveformAttrs);
            this.accentColor = styleable.getColor(0, Color.BLUE);
            styleable.getColor(2, Color.GRAY);
            this.valueLabelTextColor = styleable.getColor(6, Color.WHITE);
            this.valueLabelTextSize = styleable.getDimension(7, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0f, context.getResources().getDisplayMetrics()));
            // Takes the larger of the attribute (default 11) and 20, so maxProgress from
            // attributes is never below 20.
            int max = Math.max(styleable.getInt(1, 11), 20);
            this.maxProgress = max;
            this.maxProgress = Math.max(max, 20);
            this.currentProgress = styleable.getInt(5, 0);
            this.startProgress = styleable.getInt(4, 0);
            // With no end attribute the end handle sits at maxProgress, selecting the whole track.
            this.endProgress = styleable.getInt(3, this.maxProgress);
            styleable.recycle();
        } else {
            // Defaults when no attributes are given: white 16 sp labels and a 20-unit track that
            // is fully selected.
            this.valueLabelTextColor = Color.WHITE;
            this.valueLabelTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16.0f, context.getResources().getDisplayMetrics());
            this.maxProgress = 20;
            this.endProgress = 20;
        }

        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(false);
        grayPaint.setAntiAlias(false);
        grayPaint.setStrokeWidth(DimensionUtils.dpToPxFloat(context, 1));
        grayPaint.setColor(ContextCompat.getColor(context, R.color.md_grey_500));

        this.waveformPaint = new Paint();
        Paint paint5 = this.waveformPaint;
        paint5.setAntiAlias(false);
        paint5.setColor(this.accentColor);
        this.waveformHeight = DimensionUtils.dpToPx(getContext(), 120);
        // The listener reads the drag fields set above, so the detector is created last.
        this.scaleDetector = new DragGestureDetector(new ScaleListener());
    }

    /**
     * Like pixelToProgress but measured from touchDownScroll; e.g. usableWidth 1000, maxProgress
     * 100, width 400 and touchDownScroll 50 give an old start pixel of 300, so pixel 200 maps to
     * (200 + 300) / 1000 * 100 = 50.
     */
    public static final int oldPixelToProgress(DormeTixSeekBar t, float pixelF) {
        return MathKt.roundToInt((pixelF + t.getOldStartPixel()) / t.usableWidth * t.maxProgress);
    }

    /**
     * Recurses through every ancestor until getParent returns null, so no enclosing container
     * takes over the gesture.
     */
    public static void setParentsDisallowIntercept(ViewParent parent, boolean z) {
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(z);
            setParentsDisallowIntercept(parent.getParent(), z);
        }
    }

    private float getOldStartPixel() {
        return (this.touchDownScroll * this.usableWidth / this.maxProgress) - (getMeasuredWidth() / 2);
    }

    /**
     * Content pixel that lies at view x 0, chosen so scrollPosition sits at the centre; e.g.
     * scrollPosition 50, usableWidth 1000, maxProgress 100 and width 400 give 500 - 200 = 300.
     */
    private int getStartPixel() {
        return MathKt.roundToInt(((this.scrollPosition * this.usableWidth) / this.maxProgress) - getMeasuredWidth() / 2);
    }

    /**
     * An end of -1 or beyond maxProgress becomes maxProgress, then a start at or past the end is
     * moved to 10 units before it; e.g. end 20 and start 25 become start 10.
     */
    public final void clampProgressRange() {
        int end = this.endProgress;
        if (end == -1 || end > this.maxProgress) {
            this.endProgress = this.maxProgress;
        }
        int start = this.startProgress;
        int end2 = this.endProgress;
        if (start >= end2) {
            this.startProgress = end2 - 10;
        }
    }

    /**
     * Centres the label on x f with its baseline at f2; subtracting textBounds.left removes the
     * glyph's left bearing from the measured width.
     */
    public final void drawValueLabel(Canvas canvas, int i, float f, float f2) {
        String l = ArrayUtils.formatLabel(i);
        Paint paint = this.textPaint;
        paint.setTextSize(this.valueLabelTextSize);
        paint.setColor(this.valueLabelTextColor);
        paint.getTextBounds(l, 0, l.length(), this.textBounds);
        canvas.drawText(l, (f - (this.textBounds.width() / 2.0f)) - this.textBounds.left, f2, paint);
    }

    /**
     * Inverse of progressToPixel without any dragOffset; with startPixel 300, usableWidth 1000 and
     * maxProgress 100, view x 100 maps to 400 / 1000 * 100 = 40.
     */
    public final int pixelToProgress(float pixelF) {
        return MathKt.roundToInt((pixelF + getStartPixel()) / this.usableWidth * this.maxProgress);
    }

    /**
     * type names the handle: 1 start, 0 end, 2 progress, -1 none; dragOffset is added only when
     * the type matches the current dragMode, so only the dragged handle moves. E.g. progress 40
     * with usableWidth 1000, maxProgress 100 and startPixel 300 gives 100, or 125 while the start
     * handle is dragged by 25.
     */
    public final int progressToPixel(int type, int progress) {
        int startPixel = getStartPixel();
        float f = 0.0f;
        if ((type == 1 && this.dragMode == 3) || ((type == 0 && this.dragMode == 4) || ((type == 2 && this.dragMode == 0) || (type == 2 && this.dragMode == 2)))) {
            f = this.dragOffset;
        }
        return MathKt.roundToInt(((this.usableWidth * progress) / this.maxProgress) + f - startPixel);
    }


    public final int getEndProgress() {
        return this.endProgress;
    }

    /**
     * Height of the content without padding: the waveform band plus the space above and below it.
     */
    public final int getSize() {
        return this.topOffset + this.bottomOffset + this.waveformHeight;
    }

    public final int getStartProgress() {
        return this.startProgress;
    }

    public final int getValueLabelTextColor() {
        return this.valueLabelTextColor;
    }

    public final float getValueLabelTextSize() {
        return this.valueLabelTextSize;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Same width derivation as onMeasure, repeated because the measured width may differ after
        // a configuration change.
        this.usableWidth = ((getMeasuredWidth() - this.nodeWidth * 4) * this.scale);
        this.currentPixel = progressToPixel(-1, this.scrollPosition);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Resources resources = getContext().getResources();
        // The bitmaps are recycled on detach, so each one is decoded again here if it is missing
        // or recycled.
        if (this.progressBitmap == null || this.progressBitmap.isRecycled()) {
            this.progressBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_cut_music_progress);
        }
        if (this.startNodeBitmap == null || this.startNodeBitmap.isRecycled()) {
            this.startNodeBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_cut_music_start_node);
        }
        if (this.endNodeBitmap == null || this.endNodeBitmap.isRecycled()) {
            this.endNodeBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_cut_music_end_node);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // The bitmaps are released here and decoded again when the view is attached.
        Bitmap bitmap = this.progressBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        Bitmap bitmap2 = this.startNodeBitmap;
        if (bitmap2 != null) {
            bitmap2.recycle();
        }
        Bitmap bitmap3 = this.endNodeBitmap;
        if (bitmap3 != null) {
            bitmap3.recycle();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both edge positions include dragOffset, so a handle being dragged follows the finger.
        int progressToPixel = progressToPixel(1, this.startProgress);
        int progressToPixel2 = progressToPixel(0, this.endProgress);
        progressToPixel(-1, 0);
        progressToPixel(-1, this.maxProgress);
        int paddingTop = getPaddingTop();
        int i = this.topOffset;
        // The background covers the full width between the top offset and the bottom offset,
        // inside the vertical padding.
        int measuredHeight = getMeasuredHeight() - getPaddingBottom();
        int i2 = this.bottomOffset;
        RectF rectF = this.backgroundRect;
        rectF.left = 0.0f;
        rectF.top = paddingTop + i;
        rectF.right = getMeasuredWidth();
        rectF.bottom = measuredHeight - i2;
        canvas.drawRect(rectF, this.backgroundPaint);
        if (this.soundFile != null) {
            int startPixel = getStartPixel();
            // n is the view x where the content ends, capped at the width, and i4 is where it
            // begins; e.g. startPixel -150, usableWidth 1000 and width 400 give i4 150, n 400 and
            // 250 visible columns.
            int n = MathKt.roundToInt(this.usableWidth) - startPixel;
            // Vertical centre of the waveform band; each amplitude line is drawn symmetrically
            // around it.
            int i3 = (this.waveformHeight / 2) + i;
            int i4 = startPixel < 0 ? -startPixel : 0;
            if (n > getMeasuredWidth()) {
                n = getMeasuredWidth();
            }
            int i5 = n - i4;
            double[] dArr = this.soundValues;
            // n2 is how many samples the visible columns span and n3 is the first visible sample
            // index, used by the two unselected loops below.
            int n2 = MathKt.roundToInt((dArr.length * i5) / this.usableWidth);
            int n3 = startPixel < 0 ? 0 : MathKt.roundToInt(
                    (this.soundValues.length * startPixel) / this.usableWidth);
            // selected part of the waveform
            this.waveformPaint.setColor(Color.parseColor("#6B7D9F"));
            // The selected part runs from the start handle to the end handle, limited to the
            // columns where content is visible.
            int lineX = progressToPixel < i4 ? i4 : progressToPixel;
            int lineEnd = progressToPixel2 > n ? n : progressToPixel2;
            while (lineX < lineEnd) {
                // Sample index for column lineX, clamped to the array; e.g. 4000 values,
                // usableWidth 1000, lineX 100 and startPixel 300 give index 1600.
                int length = MathKt.roundToInt(
                        (this.soundValues.length * (lineX + startPixel)) / this.usableWidth);
                double d = this.soundValues[length < 0 ? 0 : length >= this.soundValues.length ? this.soundValues.length - 1 : length];
                // An amplitude of 1 spans the full band height: half above and half below the
                // centre.
                float f = (float) ((waveformHeight * d) / 2);
                canvas.drawLine(lineX, i3 - f, lineX, f + i3,
                        this.waveformPaint);
                lineX++;
            }
            // parts before the start and after the end handle
            this.waveformPaint.setColor(Color.parseColor("#202F4D"));
            // Columns from the content's left edge to the start handle, with the sample index
            // interpolated linearly over the n2 visible samples from n3.
            for (int i6 = i4; i6 < progressToPixel; i6++) {
                if (i6 <= n) {
                    int i7 = (((i6 - i4) * n2) / i5) + n3;
                    if (i7 < 0) {
                        i7 = 0;
                    }
                    if (i7 >= n2 + n3) {
                        i7 = (n2 + n3) - 1;
                    }
                    float f2 = (float) ((waveformHeight * this.soundValues[i7]) / 2);
                    canvas.drawLine(i6, i3 - f2, i6, i3 + f2, this.waveformPaint);
                }
            }
            // Columns from the end handle to the content's right edge, with the index clamped to
            // the array length.
            for (int i8 = progressToPixel2; i8 < n; i8++) {
                if (i8 >= i4) {
                    int i9 = (((i8 - i4) * n2) / i5) + n3;
                    if (i9 < 0) {
                        i9 = 0;
                    }
                    if (i9 >= this.soundValues.length) {
                        i9 = this.soundValues.length - 1;
                    }
                    float f3 = (float) ((waveformHeight * this.soundValues[i9]) / 2);
                    canvas.drawLine(i8, i3 - f3, i8, i3 + f3, this.waveformPaint);
                }
            }
        }
        int paddingTop2 = getPaddingTop() + i;
        getMeasuredHeight();
        getPaddingBottom();
        // While the progress handle is dragged it is drawn at lockedProgress plus dragOffset.
        float progressToPixel3 = progressToPixel(2,
                this.dragMode == 2 ? this.lockedProgress : this.currentProgress);
        float f4 = progressToPixel;
        float f5 = paddingTop2;
        float f6 = f5 + waveformHeight;
        // The edge and progress lines span only the waveform band, starting below the top offset.
        canvas.drawLine(f4, f5, f4, f6, this.edgePaint);
        float f7 = progressToPixel2;
        canvas.drawLine(f7, f5, f7, f6, this.edgePaint);
        canvas.drawLine(progressToPixel3, f5, progressToPixel3, f6, this.progressPaint);
        int progressToPixel4 = progressToPixel(2,
                this.dragMode == 2 ? this.lockedProgress : this.currentProgress);
        float f8 = i;
        Bitmap bitmap = this.startNodeBitmap;
        float f9 = f8 + 0;
        // The start node bitmap sits left of the start line at the top of the band, and the end
        // node bitmap sits right of the end line, aligned to the band's bottom.
        canvas.drawBitmap(bitmap, f4 - this.nodeWidth, f9, this.bitmapPaint);
        canvas.drawBitmap(this.endNodeBitmap, f7, (getMeasuredHeight() - this.nodeHeight) - i2,
                this.bitmapPaint);
        Bitmap bitmap3 = this.progressBitmap;
        // The progress bitmap is centred on the progress line and rests directly on top of the
        // band.
        canvas.drawBitmap(bitmap3, progressToPixel4 - (bitmap3.getWidth() / 2.0f),
                f8 - bitmap3.getHeight(), this.bitmapPaint);
        int paddingTop3 = getPaddingTop() + i;
        // The label value is converted back from the drawn pixel, so it shows where a dragged
        // handle would land on release.
        int pixelToProgress = pixelToProgress(progressToPixel4);
        // The label is raised by the start node bitmap's height plus labelPadding above the band.
        drawValueLabel(canvas, pixelToProgress,
                progressToPixel4, (paddingTop3 - bitmap.getHeight()) - this.labelPadding);
        // While an edge handle is held, its prospective value is shown just above the band.
        if (this.draggingStart) {
            drawValueLabel(canvas, pixelToProgress(progressToPixel), f4,
                    paddingTop3 - this.labelPadding);
        }
        if (this.draggingEnd) {
            drawValueLabel(canvas, pixelToProgress(progressToPixel2), f7,
                    paddingTop3 - this.labelPadding);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the measure spec; height is always the fixed content size plus vertical
        // padding.
        int mode = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(mode, getSize() + getPaddingTop() + getPaddingBottom());
        // E.g. a width of 1080 with nodeWidth 30 gives usableWidth 960 at scale 1.
        this.usableWidth = ((getMeasuredWidth() - this.nodeWidth * 4) * this.scale);
        this.currentPixel = progressToPixel(-1, this.scrollPosition);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The superclass click handling runs on every event, before the enabled check.
        super.performClick();
        // The tap animation disables the view, so new touches are refused while it is off.
        if (!isEnabled()) {
            return false;
        }

        // A very short track skips hit testing; events only reach the detector, and dragMode keeps
        // its value.
        if (this.maxProgress < 5) {
            this.scaleDetector.onTouchEvent(event);
        } else {
            boolean z2 = false;
            int height = getMeasuredHeight() - this.bottomOffset;
            // Handle positions without dragOffset, since a new gesture starts from the committed
            // values.
            float progressToPixel = progressToPixel(-1, this.startProgress);
            float progressToPixel2 = progressToPixel(-1, this.endProgress);
            float progressToPixel3 = progressToPixel(-1, 0);
            float progressToPixel4 = progressToPixel(-1, this.maxProgress);
            float progressToPixel5 = progressToPixel(-1, this.currentProgress);
            Bitmap bitmap = this.progressBitmap;
            // Hit radius around the progress handle: half the progress bitmap width plus the slop.
            int width = (bitmap.getWidth() / 2) + this.touchSlop;

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.touchDownTime = System.currentTimeMillis();
                this.touchDownScroll = this.scrollPosition;
                this.dragOffset = 0.0f;
                float x = event.getX();
                float y = event.getY();
                // Handles are tested in order: start, end, progress, then the track. The start
                // node is hit within nodeWidth left of its line plus slop, above the node bitmap's
                // bottom.
                float f = progressToPixel - this.nodeWidth;
                float f2 = this.touchSlop;
                if (f - f2 <= x && x <= progressToPixel + f2 && y < bitmap.getHeight() + this.topOffset
                        && y > 0.0f) {
                    this.draggingStart = true;
                    this.dragMode = 3;
                    // The start can move left as far as progress 0 and right up to 10 units before
                    // the end; e.g. start 30, end 70, usableWidth 1000 and maxProgress 100 give
                    // limits of -300 and +300 px.
                    this.dragMin = progressToPixel(-1, 0) - progressToPixel;
                    this.dragMax = progressToPixel(-1, this.endProgress - 10) - progressToPixel;
                } else {
                    // The end node is hit right of its line, within nodeWidth plus slop, in the
                    // band's lower half down to the bottom offset.
                    if (progressToPixel2 - this.touchSlop <= x
                            && x <= progressToPixel2 + this.nodeWidth + this.touchSlop
                            && y > (this.waveformHeight / 2.0f) + this.topOffset
                            && y < height) {
                        this.draggingEnd = true;
                        this.dragMode = 4;
                        // The end may not come within 10 units of the start, matching the minimum
                        // gap kept by clampProgressRange.
                        this.dragMin = progressToPixel(-1, this.startProgress + 10) - progressToPixel2;
                        this.dragMax = progressToPixel(-1, this.maxProgress) - progressToPixel2;
                    } else {
                        // The progress handle is hit only in the top offset area, where its bitmap
                        // is drawn.
                        if (progressToPixel5 - width <= x && x <= progressToPixel5 + width && y < this.topOffset) {
                            this.lockedProgress = this.currentProgress;
                            this.dragMode = 2;
                            // The progress handle may go anywhere from 0 to maxProgress.
                            this.dragMin = progressToPixel(-1, 0) - progressToPixel5;
                            this.dragMax = progressToPixel(-1, this.maxProgress) - progressToPixel5;
                        } else {
                            // A touch outside the content range is mode 1; inside it is mode 0,
                            // which allows a tap to seek.
                            if (progressToPixel3 > x || progressToPixel4 < x) {
                                z2 = true;
                            }
                            if (z2) {
                                this.dragMode = 1;
                            } else {
                                this.dragMode = 0;
                            }
                        }
                    }
                }

                // Every branch above sets dragMode, so ancestors are always told to stop
                // intercepting for the rest of the gesture.
                if (this.dragMode != -1) {
                    setParentsDisallowIntercept(getParent(), true);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Value labels stop as soon as the finger lifts.
                this.draggingStart = false;
                this.draggingEnd = false;
                int mode = this.dragMode;
                // Mode -1 means no gesture is active: the offset is cleared and the event reaches
                // only the detector, without a redraw.
                if (mode != -1) {
                    if (mode != 0) {
                        // After a drag outside the content, currentPixel is synced to the new
                        // scrollPosition.
                        if (mode == 1) {
                            this.currentPixel = progressToPixel(-1, this.scrollPosition);
                        } else {
                            // a handle was released: commit the position it was dragged to
                            float releasePixel = mode == 3 ? progressToPixel(1, this.startProgress)
                                    : mode == 4 ? progressToPixel(0, this.endProgress)
                                    : progressToPixel(2, this.lockedProgress);
                            Timber.d("moveState :%s", this.dragMode);
                            // The dragged pixel is rounded to the nearest unit; with usableWidth
                            // 1000 and maxProgress 100, a start at 30 dragged by 25 px becomes
                            // 32.5, rounded to 33.
                            int releasedProgress = pixelToProgress(releasePixel);
                            pixelToProgress(progressToPixel(-1, releasedProgress));
                            // The offset must be cleared once the new progress is stored, or the
                            // next draw would shift the handle twice.
                            this.dragOffset = 0.0f;
                            int releasedMode = this.dragMode;
                            if (releasedMode == 3) {
                                Timber.d("position: " + releasedProgress);
                                this.startProgress = releasedProgress;
                                CutterSeekListener listener = this.cutterListener;
                                if (listener != null) {
                                    // Listeners get values multiplied by 100, back in duration
                                    // units; the start goes to onStartTouch, the end to
                                    // onProgressChanged and the progress to onStopTouch.
                                    listener.onStartTouch(releasedProgress * 100, true);
                                }
                            } else if (releasedMode == 4) {
                                this.endProgress = releasedProgress;
                                CutterSeekListener listener = this.cutterListener;
                                if (listener != null) {
                                    listener.onProgressChanged(releasedProgress * 100, true);
                                }
                            } else {
                                this.currentProgress = releasedProgress;
                                CutterSeekListener listener = this.cutterListener;
                                if (listener != null) {
                                    listener.onStopTouch(releasedProgress * 100, true);
                                }
                            }
                            setEnabled(true);
                        }
                    } else {
                        // A track drag ends with currentPixel synced to the scroll it produced.
                        this.currentPixel = progressToPixel(-1, this.scrollPosition);
                        // a short tap inside the track animates the progress handle to the tapped point
                        if (System.currentTimeMillis() - this.touchDownTime < 150) {
                            // For a tap, the listener is told the tapped position at once, in
                            // duration units.
                            float x2 = event.getX();
                            int pixelToProgress = pixelToProgress(x2);
                            CutterSeekListener cutterSeekBarListener = this.cutterListener;
                            if (cutterSeekBarListener != null) {
                                cutterSeekBarListener.onStopTouch(pixelToProgress * 100, true);
                            }
                            // The view stays disabled while the handle animates, and the offset
                            // starts from 0.
                            setEnabled(false);
                            this.dragOffset = 0.0f;
                            // Animates over 250 ms from 0 to the pixel distance between the tap
                            // and the progress handle; both listeners receive this view, and the
                            // end listener also receives the tapped progress.
                            ValueAnimator anim = ValueAnimator
                                    .ofFloat(0.0f, x2 - progressToPixel(-1, this.currentProgress));
                            anim.setDuration(250L);
                            anim.addUpdateListener(new SeekBarAnimationListener(this));
                            anim.addListener(new CutterResetAnimatorListener(this, pixelToProgress));
                            anim.start();
                        }
                    }
                    // Ends the gesture and lets ancestors intercept touches again.
                    this.dragMode = -1;
                    setParentsDisallowIntercept(getParent(), false);
                } else {
                    this.dragOffset = 0.0f;
                    this.scaleDetector.onTouchEvent(event);
                    return true;
                }
            }
            // Every event that reaches here is forwarded to the detector, which drives
            // ScaleListener, and then the view is redrawn.
            this.scaleDetector.onTouchEvent(event);
            invalidate();
        }
        return true;
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return false;
    }

    public void setCutterListener(CutterSeekListener cutListener) {
        this.cutterListener = cutListener;
    }

    /**
     * Takes the duration in units of which 100 make one progress unit; e.g. 30000 gives
     * maxProgress 300, selects the whole track and centres the scroll on 150.
     */
    public void setDuration(int duration) {
        Timber.d("SetDuration: " + duration);
        // Durations below 1000 are refused, so maxProgress is at least 10.
        if (!(duration >= 1000)) {
            throw new IllegalArgumentException("duration must larger than 1s.".toString());
        }

        this.endProgress = this.maxProgress = duration / 100;
        int halfProgress = duration / 200;
        this.scrollPosition = halfProgress;
        this.touchDownScroll = halfProgress;
        this.currentPixel = progressToPixel(-1, halfProgress);

        // A start left from an earlier, longer duration may now be past the end, so it is clamped.
        clampProgressRange();
        invalidate();
    }

    /**
     * Takes progress units directly, clamps them, and reports the stored end to the listener
     * unmultiplied with fromUser false; the view redraws even when the value is unchanged.
     */
    public void setEndProgress(int progress) {
        if (progress != this.endProgress) {
            this.endProgress = progress;
            clampProgressRange();
            CutterSeekListener listener = this.cutterListener;
            if (listener != null) {
                listener.onProgressChanged(this.endProgress, false);
            }
        }
        invalidate();
    }

    public void setProgress(int progress) {
        // Converts duration units to progress units, e.g. 12345 becomes 123, then clamps the
        // stored value to 0..maxProgress; the listener receives the value before clamping, with
        // fromUser false.
        int newProgress = progress / 100;
        if (this.currentProgress != newProgress) {
            Log.d("tags", "setProgress: " + progress);
            this.currentProgress = newProgress;
            if (newProgress < 0) {
                this.currentProgress = 0;
            }
            if (this.currentProgress >= maxProgress) {
                this.currentProgress = maxProgress;
            }
            CutterSeekListener listener = this.cutterListener;
            boolean isFromUser = false;
            if (listener != null) {
                listener.onStopTouch(newProgress, isFromUser);
            }
            invalidate();
        }
    }

    /**
     * For fewer than 3 frames soundValues becomes three zeros. Otherwise, gains are smoothed,
     * scaled so the peak is 255, and trimmed at both ends of their distribution. They are then
     * normalised to 0..1, squared, upsampled if short and smoothed again.
     */
    public void setSoundFile(WaveformData waveformData) {
        int frameCount = waveformData.getNumFrames();
        int[] frameGains = waveformData.getFrameGains();
        double[] arrayOfDouble1 = new double[frameCount];
        if (frameCount < 3) {
            soundValues = new double[3];
        } else {
            // smooth the frame gains over neighbouring frames
            double d1 = frameGains[0] / 2.0D;
            // i starts at 1 and is reused by the final smoothing pass below.
            int i = 1;
            double d2 = frameGains[1] / 2.0D;
            arrayOfDouble1[0] = (d1 + d2);
            int j;
            // Each inner frame becomes the mean of itself and its two neighbours; each end frame
            // is the mean of itself and its one neighbour.
            for (j = 1; j < frameCount - 1; j++)
                arrayOfDouble1[j] = (frameGains[j - 1] / 3.0D + frameGains[j] / 3.0D
                        + frameGains[j + 1] / 3.0D);
            double d3 = frameGains[frameCount - 2] / 2.0D;
            int k = frameCount - 1;
            double d4 = frameGains[k] / 2.0D;
            arrayOfDouble1[k] = (d3 + d4);
            // The peak is at least 1, and the scale factor brings a peak above 255 down to exactly
            // 255.
            double d5 = 1.0D;
            for (j = 0; j < frameCount; j++) {
                if (arrayOfDouble1[j] > d5)
                    d5 = arrayOfDouble1[j];
            }
            double d6 = 1.0D;
            if (d5 > 255.0D)
                d6 = 255.0D / d5;

            // histogram of the scaled gains, used to cut off the quietest and loudest frames
            int[] arrayOfInt = new int[256];
            // d7 ends as the highest histogram bin used, the starting point for the upper cut.
            double d7 = 0.0D;

            // Each scaled gain is clamped into 0..255 and counted in its bin.
            for (j = 0; j < frameCount; j++) {
                int m = (int) (arrayOfDouble1[j] * d6);
                if (m < 0)
                    m = 0;
                if (m > 255)
                    m = 255;
                double d5_2 = m;
                if (d5_2 > d7)
                    d7 = d5_2;
                arrayOfInt[m]++;
            }
            double d8 = 0.0D;
            int n;
            // Walks up from bin 0 until at least a twentieth of the frames are counted, e.g. 50 of
            // 1000 frames; d8 ends one bin past the last counted bin and becomes the floor.
            for (n = 0; d8 < 255.0D && n < frameCount / 20; ) {
                double d = d8 + 1.0D;
                n += arrayOfInt[(int) d8];
                d8 = d;
            }
            n = 0;
            // Walks down from the top bin until at least a forty-fifth of the frames are counted,
            // but never below bin 2; d7 becomes the ceiling.
            while (d7 > 2.0D && n < frameCount / 45) {
                double d = d7 - 1.0D;
                n += arrayOfInt[(int) d7];
                d7 = d;
            }
            // normalize to 0..1 and square
            double[] arrayOfDouble2 = new double[frameCount];
            // Maps the floor to 0 and the ceiling to 1, clamps and squares; e.g. floor 10, ceiling
            // 210 and a scaled gain of 110 give 0.5, squared to 0.25.
            double d9 = d7 - d8;
            for (j = 0; j < frameCount; j++) {
                double d = d9 > 0.0D ? (arrayOfDouble1[j] * d6 - d8) / d9 : 0.0D;
                if (d < 0.0D)
                    d = 0.0D;
                if (d > 1.0D)
                    d = 1.0D;
                arrayOfDouble2[j] = (d * d);
            }
            // upsample short files so the waveform is not too coarse
            if (frameCount < 200) {
                // Below 200 frames, each frame becomes four samples interpolated linearly from the
                // previous one; the first frame ramps up from zero in quarters.
                double[] arrayOfDouble = new double[frameCount * 4];
                arrayOfDouble[0] = (arrayOfDouble2[0] * 0.25D);
                arrayOfDouble[1] = (arrayOfDouble2[0] * 0.5D);
                arrayOfDouble[2] = (arrayOfDouble2[0] * 0.75D);
                arrayOfDouble[3] = arrayOfDouble2[0];
                for (j = 1; j < frameCount; j++) {
                    int m = j * 4;
                    arrayOfDouble[m + 0] = ((3.0D * arrayOfDouble2[j - 1] + arrayOfDouble2[j])
                            * 0.25D);
                    arrayOfDouble[m + 1] = ((arrayOfDouble2[j - 1] + arrayOfDouble2[j]) * 0.5D);
                    arrayOfDouble[m + 2] = ((arrayOfDouble2[j - 1] + 3.0D * arrayOfDouble2[j])
                            * 0.25D);
                    arrayOfDouble[m + 3] = arrayOfDouble2[j];
                }
                arrayOfDouble2 = arrayOfDouble;
            } else if (frameCount < 400) {
                // From 200 to 399 frames, each frame becomes two samples, the first being the
                // midpoint with the previous frame.
                double[] arrayOfDouble = new double[frameCount * 2];
                arrayOfDouble[0] = (arrayOfDouble2[0] * 0.5D);
                arrayOfDouble[1] = arrayOfDouble2[0];
                for (j = 1; j < frameCount; j++) {
                    int m = j * 2;
                    arrayOfDouble[m + 0] = ((arrayOfDouble2[j - 1] + arrayOfDouble2[j]) * 0.5D);
                    arrayOfDouble[m + 1] = arrayOfDouble2[j];
                }
                arrayOfDouble2 = arrayOfDouble;
            }
            // final smoothing pass, done in place
            j = arrayOfDouble2.length;
            // Works in place, so each sample is averaged with its already-smoothed left neighbour;
            // an array length of at least 3 keeps every index valid.
            arrayOfDouble2[0] = (arrayOfDouble2[0] / 2.0D + arrayOfDouble2[1] / 2.0D);
            while (i < j - 1) {
                arrayOfDouble2[i] = (arrayOfDouble2[i - 1] / 3.0D + arrayOfDouble2[i] / 3.0D
                        + arrayOfDouble2[i + 1] / 3.0D);
                i++;
            }
            arrayOfDouble2[j - 1] = (arrayOfDouble2[j - 2] / 2.0D + arrayOfDouble2[j - 1] / 2.0D);
            this.soundValues = arrayOfDouble2;
        }

        this.soundFile = waveformData;
        invalidate();
    }

    /**
     * Takes progress units directly, clamps them, and reports the stored start to the listener
     * unmultiplied with fromUser false.
     */
    public void setStartProgress(int progress) {
        if (progress != this.startProgress) {
            this.startProgress = progress;
            clampProgressRange();
            CutterSeekListener listener = this.cutterListener;
            if (listener != null) {
                listener.onStartTouch(this.startProgress, false);
            }
        }
        invalidate();
    }

    public final void setValueLabelTextColor(int color) {
        this.valueLabelTextColor = color;
        invalidate();
    }

    public final void setValueLabelTextSize(float textSize) {
        // The negated check also refuses NaN, which fails every comparison.
        if (!(textSize > 0.0f)) {
            throw new IllegalArgumentException("Value label text size must be a positive number.".toString());
        }
        this.valueLabelTextSize = textSize;
        invalidate();
    }

    public final class ScaleListener extends DragGestureDetector.DragListener {
        /**
         * Handle modes move dragOffset within dragMin..dragMax. Track modes scroll instead: moving
         * the finger right lowers currentPixel, and so lowers scrollPosition. E.g. with
         * usableWidth 1000 and maxProgress 100, dragging left by 100 px in total raises
         * scrollPosition by 10.
         */
        @Override
        public final void onScale(DragGestureDetector detector) {
            PointF delta = detector.delta;
            float newOffset = dragOffset + delta.x;
            int i = DormeTixSeekBar.this.dragMode;
            if (i == 3 || i == 4 || i == 2) {
                dragOffset = Math.min(Math.max(newOffset, dragMin), dragMax);
            }
            int i2 = DormeTixSeekBar.this.dragMode;
            if (i2 == 0 || i2 == 1) {
                // Scrolling stops once scrollPosition is past either end and the finger pushes
                // further out. The check runs before the move, so the scroll can end a little
                // outside 0..maxProgress.
                if ((scrollPosition >= 0 || !(delta.x > 0.0f)) && (scrollPosition <= maxProgress || !(delta.x < 0.0f))) {
                    DormeTixSeekBar dormeTixSeekBar2 = DormeTixSeekBar.this;
                    dormeTixSeekBar2.currentPixel -= delta.x;
                    // Converts against touchDownScroll, so the accumulated currentPixel change
                    // gives the total scroll of the gesture.
                    DormeTixSeekBar.this.scrollPosition = DormeTixSeekBar.oldPixelToProgress(dormeTixSeekBar2, dormeTixSeekBar2.currentPixel);
                }
            }
        }
    }

}
