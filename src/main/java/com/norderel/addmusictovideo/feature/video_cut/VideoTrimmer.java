/*
 * Draws a horizontal trimming strip: up to ten preview frames between two thumb bitmaps, dim
 * overlays, border lines, and a playback cursor with its time label above. Times map to pixels
 * linearly over the width between the thumbs, that is, the measured width minus both thumb widths.
 * Touch drags move the start thumb, end thumb or cursor. It reports start and end times to
 * RangeSliderListener on release and seek times on every move. setVideo starts a background loader
 * that assigns video and fills frames. frames is guarded by its own monitor, and loadGeneration
 * lets a newer setVideo stop an older load.
 */
package com.norderel.addmusictovideo.feature.video_cut;

import kotlinx.coroutines.CoroutineScopeKt;

import util.DimensionUtils;

import app.cutter.ui.RangeSliderListener;

import app.media.AppUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.media.TimeFormatter;

import app.media.model.Video;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.math.MathKt;
import kotlin.ResultKt;

import timber.log.Timber;

import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class VideoTrimmer extends View {
    /**
     * Written by FrameLoader on an IO thread and read by drawFrames on the UI thread; every access
     * synchronizes on this list.
     */
    public final ArrayList<Bitmap> frames;
    /**
     * Gates the dim rects, both thumb bitmaps and the border lines, but not the frames or the
     * cursor.
     */
    public boolean showBackground;
    public final Bitmap startThumb;
    public final Bitmap endThumb;
    public final Paint regionPaint;
    public final Paint progressTextPaint;
    public final Paint dimPaint;
    public final Paint cursorPaint;
    /**
     * The strip starts this far down; the space above it holds the cursor's time text.
     */
    public final float frameTop;
    public final float borderWidth;
    public final float cursorWidth;
    /**
     * Extra horizontal margin around each thumb that still counts as a hit on ACTION_DOWN.
     */
    public final float touchSlop;
    /**
     * Left x of the start thumb bitmap, kept between 0 and endThumbX minus the thumb width.
     */
    public float startThumbX;
    /**
     * Left x of the end thumb. The selected region lies between the start thumb's right edge and
     * this value.
     */
    public float endThumbX;
    /**
     * The three drag flags are set by hit tests on ACTION_DOWN. ACTION_MOVE acts on the first one
     * that is true, checked in the order left, right, cursor.
     */
    public boolean leftDragging;
    public boolean rightDragging;
    public boolean cursorDragging;
    public final RectF cursorRect;
    public final RectF leftDimRect;
    public final RectF rightDimRect;
    /**
     * The cursor time shown in the label; only setCursorPosition changes it.
     */
    public int progress;
    public float cursorX;
    /**
     * Assigned only by FrameLoader. Until a load has started, the position setters and the
     * touch-to-time conversions do nothing.
     */
    public Video video;
    public RangeSliderListener listener;
    /**
     * Incremented by each setVideo. A FrameLoader whose captured value no longer matches stops
     * touching frames and video.
     */
    private volatile int loadGeneration;

    public VideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.showBackground = true;
        Bitmap decoded = BitmapFactory.decodeResource(context.getResources(), com.supereffect.musictovideo.videoeditor.R.drawable.ic_cut_video_start_node);
        Intrinsics.checkNotNullExpressionValue(decoded, "decodeResource(context.r….ic_cut_video_start_node)");
        this.startThumb = decoded;
        decoded = BitmapFactory.decodeResource(context.getResources(), com.supereffect.musictovideo.videoeditor.R.drawable.ic_cut_video_end_node);
        Intrinsics.checkNotNullExpressionValue(decoded, "decodeResource(context.r…le.ic_cut_video_end_node)");
        this.endThumb = decoded;
        TypedArray attributes = context.obtainStyledAttributes(attrs, AppUtils.backgroundAttrs, 0, 0);
        Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(s…efStyleAttr, defStyleRes)");
        // Index 0 of AppUtils.backgroundAttrs; it defaults to true when the attribute is absent.
        this.showBackground = attributes.getBoolean(0, true);
        attributes.recycle();
        // All sizes are converted from dp or sp once, here, so layout math below is in pixels.
        this.frameTop = DimensionUtils.dpToPx(context, 18);
        this.borderWidth = DimensionUtils.dpToPx(context, 1);
        this.cursorWidth = DimensionUtils.dpToPx(context, 2);
        this.touchSlop = DimensionUtils.dpToPx(context, 12);
        float progressTextSize = DimensionUtils.spToPx(context, 14);
        this.frames = new ArrayList();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#41ECFF"));
        this.regionPaint = paint;
        paint = new Paint();
        paint.setColor(Color.parseColor("#41ECFF"));
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(progressTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        this.progressTextPaint = paint;
        paint = new Paint();
        paint.setColor(Color.parseColor("#80000000"));
        this.dimPaint = paint;
        paint = new Paint();
        paint.setStrokeWidth(this.cursorWidth);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#E254FF"));
        this.cursorPaint = paint;
        this.cursorRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
        this.leftDimRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
        this.rightDimRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
    }

    /**
     * Clamps x to the range 0 to endThumbX minus the thumb width so the thumbs never overlap, and
     * moves the left dim rect's right edge along with it. For example, with thumb width 40 and
     * endThumbX 300: x -5 gives 0, x 100 gives 100, and x 280 gives 260, because 280 + 40 exceeds
     * 300.
     */
    private final void setStartThumbLeft(float x) {
        float rightEdge = this.startThumb.getWidth() + x;
        // Clamp between the left edge and the end thumb.
        float finalPosition = 1 == (x <= 0.0F ? 1 : 0) ? 0 : (1 == (rightEdge <= this.endThumbX ? 1 : 0) ? x : this.endThumbX - this.startThumb.getWidth());
        this.startThumbX = finalPosition;
        this.leftDimRect.right = this.startThumbX + (float)this.startThumb.getWidth();
    }

    /**
     * Despite its name, this places the end thumb. Its right edge must stay inside the measured
     * width and its left edge cannot pass the start thumb's right edge; the width limit wins if
     * the two conflict. For example, with width 400, thumbs 40 and startThumbX 50: x 30 gives 90
     * and x 380 gives 360. Only the right dim rect's left edge follows it.
     */
    private final void setStartThumbRight(float x) {
        float leftEdgeMin = this.startThumbX + (float)this.startThumb.getWidth();
        float rightEdgeMax = x + (float)this.endThumb.getWidth();
        // Clamp between the start thumb and the right edge.
        float finalPosition = 1 == (rightEdgeMax >= (float)this.getMeasuredWidth() ? 1 : 0) ? this.getMeasuredWidth() - this.endThumb.getWidth() : (1 == (x >= leftEdgeMin ? 1 : 0) ? x : leftEdgeMin);
        this.endThumbX = finalPosition;
        this.rightDimRect.left = this.endThumbX;
    }

    public final void drawFrames(Canvas canvas) {
        // Each frame is a tenth of the width between the thumbs. With width 500 and thumbs 50,
        // frames are 40 px wide and frame 3 is drawn at x 170.
        int frameInternal = (this.getMeasuredWidth() - this.startThumb.getWidth() - this.endThumb.getWidth()) / 10;
        float space = (float)this.startThumb.getWidth();
        int index = 0;

        // Holding the list's monitor stops FrameLoader from clearing or adding mid-iteration. A
        // non-positive frame width makes createScaledBitmap throw, and onDraw catches that.
        synchronized (this.frames) {
            for(Iterator<Bitmap> iterator = this.frames.iterator(); iterator.hasNext(); ++index) {
                Bitmap frame = iterator.next();
                Bitmap bitmap = Bitmap.createScaledBitmap(frame, frameInternal, this.startThumb.getHeight(), false);
                canvas.drawBitmap(bitmap, (float)bitmap.getWidth() * (float)index + space, this.frameTop, (Paint)null);
            }
        }

    }

    /**
     * Draws top and bottom lines across the selected region, from the start thumb's right edge to
     * endThumbX, inset by borderWidth and drawn with the cursor paint.
     */
    public final void drawBorders(Canvas canvas) {
        if (this.showBackground) {
            float topLeftX = this.startThumbX + (float)this.startThumb.getWidth();
            float topY = this.frameTop + this.borderWidth;
            float bottomLeftX = this.endThumbX + (float)0;
            float bottomY = this.frameTop + (float)this.startThumb.getHeight() - this.borderWidth;
            canvas.drawLine(topLeftX, topY, bottomLeftX, topY, this.cursorPaint);
            canvas.drawLine(topLeftX, bottomY, bottomLeftX, this.frameTop + (float)this.endThumb.getHeight() - this.borderWidth, this.cursorPaint);
        }

    }

    /**
     * Maps the time to x as value / duration times the width between the thumbs, plus the start
     * thumb width. With duration 10000, width 500 and thumbs 50, a value of 2500 puts the cursor's
     * left edge at 150.
     */
    public final void setCursorPosition(float value) {
        Video video = this.video;
        if (video != null) {
            this.progress = (int)value;
            int totalDistance = this.getMeasuredWidth() - this.endThumb.getWidth() - this.startThumb.getWidth();
            this.cursorRect.left = value / (float)video.duration * (float)totalDistance + (float)this.startThumb.getWidth();
            this.cursorRect.right = this.cursorRect.left + this.cursorWidth;
            this.cursorX = (this.cursorRect.left + this.cursorRect.right) / 2.0F;
            this.invalidate();
        }

    }

    /**
     * The start thumb's left x is value / duration times the available width, with no offset. When
     * both bitmaps share a width, its right edge then lands where setCursorPosition would put the
     * same time.
     */
    public final void setStartThumbPosition(float value) {
        Video video = this.video;
        if (video != null) {
            int availableWidth = this.getMeasuredWidth() - this.endThumb.getWidth() - this.startThumb.getWidth();
            this.setStartThumbLeft(value / (float)video.duration * (float)availableWidth);
            // When the gap is narrower than one thumb width, the start thumb is snapped flush
            // against the end thumb. For example, with thumbs 40 and endThumbX 300, a computed 230
            // gives 310 > 300, so it moves to 260.
            if (this.startThumbX + (float)this.startThumb.getWidth() + (float)this.startThumb.getWidth() > this.endThumbX) {
                this.setStartThumbLeft(this.endThumbX - (float)this.startThumb.getWidth());
            } else if (this.startThumbX + (float)this.startThumb.getWidth() == this.endThumbX) {
                this.setStartThumbLeft(this.endThumbX - (float)this.startThumb.getWidth());
            }

            this.invalidate();
        }

    }

    public final void setEndThumbPosition(float value) {
        Video video = this.video;
        if (video != null) {
            int availableWidth = this.getMeasuredWidth() - this.endThumb.getWidth() - this.startThumb.getWidth();
            // The end thumb's left x is the end thumb width plus the scaled time, the same offset
            // the cursor uses when both bitmaps share a width.
            this.setStartThumbRight((float)this.endThumb.getWidth() + value / (float)video.duration * (float)availableWidth);
            // A gap smaller than one start-thumb width pulls the end thumb back flush against the
            // start thumb's right edge.
            if (this.endThumbX - (this.startThumbX + (float)this.startThumb.getWidth()) < (float)this.startThumb.getWidth()) {
                this.setStartThumbRight(this.startThumbX + (float)this.startThumb.getWidth());
            } else if (this.endThumbX == this.startThumbX + (float)this.startThumb.getWidth()) {
                this.setStartThumbRight(this.endThumbX + (float)this.endThumb.getWidth());
            }

            this.invalidate();
        }

    }

    // Extracts ten preview frames on a background dispatcher.
    public final void setVideo(Video video) {
        Intrinsics.checkNotNullParameter(video, "video");
        // The increment comes before the loader is built, so the new FrameLoader captures the new
        // value and any older loader fails its generation check.
        this.loadGeneration++;
        // Each call builds a fresh IO scope that is not stored anywhere; the generation check is
        // the only thing that stops a superseded load.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FrameLoader(video, null));
    }

    /**
     * This does not invalidate, so the change shows on the next draw.
     */
    public final void setBackground(boolean show) {
        this.showBackground = show;
    }

    /**
     * These three setters let callers set or clear drag state that onTouchEvent otherwise derives
     * on ACTION_DOWN.
     */
    public final void setLeftControl(boolean active) {
        this.leftDragging = active;
    }

    public final void setRightControl(boolean active) {
        this.rightDragging = active;
    }

    public final void setCursorControl(boolean active) {
        this.cursorDragging = active;
    }

    /**
     * Draw order is frames, cursor bar and label, then, when showBackground is set, the dim rects
     * and thumbs over the frames, and finally the borders. Any exception is printed and the rest
     * of that frame's drawing is skipped.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        float top = this.frameTop;
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        try {
            this.drawFrames(canvas);
            canvas.drawRect(this.cursorRect, this.regionPaint);
            // The baseline sits cursorWidth above the strip, and the paint's CENTER alignment
            // centres the label on cursorX.
            canvas.drawText(TimeFormatter.formatTime(this.progress), this.cursorX, top - this.cursorWidth, this.progressTextPaint);
            if (this.showBackground) {
                canvas.drawRect(this.leftDimRect, this.dimPaint);
                canvas.drawBitmap(this.startThumb, this.startThumbX, top, (Paint)null);
            }

            if (this.showBackground) {
                canvas.drawRect(this.rightDimRect, this.dimPaint);
                canvas.drawBitmap(this.endThumb, this.endThumbX, top, (Paint)null);
            }

            this.drawBorders(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Every layout pass resets the geometry: the end thumb goes to the far right and the cursor to
     * the left edge of the frame area. Any end or cursor position set earlier is therefore
     * replaced; startThumbX is not reset.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.setStartThumbRight(this.getMeasuredWidth() - this.endThumb.getWidth());
        // leftDimRect spans from the frame area's left edge to the start thumb's right edge, so it
        // is empty while startThumbX is 0.
        this.leftDimRect.left = (float)this.startThumb.getWidth();
        this.leftDimRect.top = this.frameTop;
        this.leftDimRect.bottom = this.frameTop + (float)this.startThumb.getHeight();
        this.leftDimRect.right = this.startThumbX + (float)this.startThumb.getWidth();
        // rightDimRect starts with zero width at the end thumb. Only its left edge follows the end
        // thumb later, so the dimmed area grows leftward as that thumb moves in.
        this.rightDimRect.right = this.endThumbX + (float)0;
        this.rightDimRect.top = this.frameTop;
        this.rightDimRect.bottom = this.frameTop + (float)this.endThumb.getHeight();
        this.rightDimRect.left = this.endThumbX + (float)0;
        this.cursorRect.left = (float)this.startThumb.getWidth();
        this.cursorRect.right = this.cursorRect.left + this.cursorWidth;
        this.cursorRect.top = this.frameTop;
        this.cursorRect.bottom = this.frameTop + (float)this.startThumb.getHeight();
        this.cursorX = (this.cursorRect.left + this.cursorRect.right) / 2.0F;
    }

    /**
     * Returns true for down, up and move so the gesture keeps arriving. Other actions, such as
     * ACTION_CANCEL, return false and leave the drag flags unchanged.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        float eventX = event.getX();
        float eventY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The thumb hit boxes widen by touchSlop horizontally only; vertically the touch
                // must fall within the strip.
                this.leftDragging = eventX>this.startThumbX-this.touchSlop && eventX < this.startThumbX + (float)this.startThumb.getWidth() + this.touchSlop && eventY >= this.frameTop && eventY <= this.frameTop + (float)this.startThumb.getHeight();
                this.rightDragging = eventX > this.endThumbX - this.touchSlop && eventX < this.endThumbX + (float)this.endThumb.getWidth() + this.touchSlop && eventY >= this.frameTop && eventY <= this.frameTop + (float)this.endThumb.getHeight();
                // Any touch inside the frame area arms the cursor drag, even one that also hits a
                // thumb; the move branch then favours the thumbs.
                this.cursorDragging = eventX >= (float)this.startThumb.getWidth() && eventX <= (float)this.getMeasuredWidth() - (float)this.endThumb.getWidth() && eventY >= this.frameTop && eventY <= this.frameTop + (float)this.endThumb.getHeight();
                break;
            case MotionEvent.ACTION_UP:
                // When both thumbs were hit, only the start thumb is reported and cleared. Release
                // converts pixels to time with the inverse of the setters: with width 500, thumbs
                // 50 and duration 10000, startThumbX 100 gives 2500 and endThumbX 350 gives 7500.
                if (this.leftDragging) {
                    Video video = this.video;
                    if (video != null) {
                        int distance = this.getMeasuredWidth() - this.endThumb.getWidth() - this.startThumb.getWidth();
                        int startTime = MathKt.roundToInt(this.startThumbX / (float)distance * (float)video.duration);
                        RangeSliderListener rangeListener = this.listener;
                        if (rangeListener != null) {
                            rangeListener.onStartChanged(startTime);
                        }
                    }

                    this.leftDragging = false;
                } else if (this.rightDragging) {
                    Video video = this.video;
                    if (video != null) {
                        int distance = this.getMeasuredWidth() - this.endThumb.getWidth() - this.startThumb.getWidth();
                        int endTime = MathKt.roundToInt((this.endThumbX - (float)this.endThumb.getWidth()) / (float)distance * (float)video.duration);
                        RangeSliderListener rangeListener = this.listener;
                        if (rangeListener != null) {
                            rangeListener.onEndChanged(endTime);
                        }
                    }

                    this.rightDragging = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (true == this.leftDragging) {
                    this.setStartThumbLeft(eventX);
                    this.invalidate();
                } else if (true == this.rightDragging) {
                    this.setStartThumbRight(eventX);
                    this.invalidate();
                } else if (true == this.cursorDragging) {
                    // Holds the cursor's left edge between the start thumb width and the measured
                    // width minus the end thumb width and the cursor width.
                    boolean min = eventX <= (float)this.startThumb.getWidth();
                    boolean max = eventX >= (float)this.getMeasuredWidth() - (float)this.endThumb.getWidth() - this.cursorWidth;
                    this.cursorRect.left = eventX;
                    if (1 == (min ? 1 : 0)) {
                        this.cursorRect.left = (float)this.startThumb.getWidth();
                    } else if (1 == (max ? 1 : 0)) {
                        this.cursorRect.left = (float)this.getMeasuredWidth() - (float)this.endThumb.getWidth() - this.cursorWidth;
                    }

                    this.cursorRect.right = this.cursorRect.left + this.cursorWidth;
                    this.cursorX = (this.cursorRect.left + this.cursorRect.right) / 2.0F;
                    Video video = this.video;
                    if (video != null) {
                        // Map the cursor's left edge onto the video's timeline.
                        float distance = (float)this.getMeasuredWidth() - (float)this.endThumb.getWidth() - (float)this.startThumb.getWidth();
                        // Dividing by the distance minus the cursor width makes the rightmost
                        // cursor reach the full duration. With width 500, thumbs 50, cursor 4 and
                        // duration 10000, a left edge at 248 gives 198 / 396, which is 5000, and
                        // 446 gives 10000.
                        float cursorDistance = this.cursorRect.right - this.cursorRect.left;
                        float cursorLeft = this.cursorRect.right;
                        cursorLeft -= cursorDistance;
                        float cursorLeftX = cursorLeft - this.startThumb.getWidth();
                        float range = distance - cursorDistance;
                        int seekTime = MathKt.roundToInt(cursorLeftX / range * (float)video.duration);
                        RangeSliderListener rangeListener = this.listener;
                        if (rangeListener != null) {
                            // A seek is reported on every move event. The label's progress is not
                            // updated here; it changes only through setCursorPosition.
                            rangeListener.onSeekChanged(seekTime);
                        }
                    }

                    this.invalidate();
                }
                break;
            default:
                return false;
        }

        return true;
    }

    /**
     * Coroutine body launched by setVideo. Under the frames lock it compares its captured
     * generation with loadGeneration before clearing and again before each add, so a newer
     * setVideo wins. Video is assigned before extraction starts, so drawing and the position
     * setters use the new video while frames are still arriving.
     */
    @DebugMetadata(
        c = "com.norderel.addmusictovideo.feature.video_cut.VideoTrimmer$setVideo$1",
        f = "VideoTrimmer.kt",
        l = {},
        m = "invokeSuspend"
    )
    final class FrameLoader extends SuspendLambda implements Function2<Object, Object, Object> {
        final Video video;
        // Read when the loader is constructed, right after setVideo has incremented
        // loadGeneration.
        int generation = VideoTrimmer.this.loadGeneration;

        FrameLoader(Video video, Continuation completion) {
            super(2, completion);
            this.video = video;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            FrameLoader loader = new FrameLoader(this.video, completion);
            // The copy keeps the captured generation and does not re-read the field, so the
            // coroutine checks against the value from its own setVideo call.
            loader.generation = this.generation;
            return (Continuation<Unit>) (Continuation) loader;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((FrameLoader) (Object) this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            Video loadedVideo = this.video;
            synchronized (VideoTrimmer.this.frames) {
                if (this.generation != VideoTrimmer.this.loadGeneration) {
                    return Unit.INSTANCE;
                }
                VideoTrimmer.this.frames.clear();
                VideoTrimmer.this.video = loadedVideo;
            }

            // The finally block below releases the retriever on every path, including the early
            // break.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(loadedVideo.url);

                for(int i = 10; i > 0; --i) {
                    // Frame 10 - i is taken where its tenth of the strip starts, in microseconds.
                    // With duration 10000, the frames fall at 0, 1000, 2000 and so on up to 9000.
                    long microTime = loadedVideo.duration * (10 - i) / 10 * 1000L;

                    Bitmap frame;
                    try {
                        // A frame that throws or comes back null is skipped with no placeholder,
                        // so later frames shift left in drawFrames.
                        frame = retriever.getFrameAtTime(microTime);
                    } catch (Exception e) {
                        Timber.e(e);
                        frame = null;
                    }

                    if (frame != null) {
                        synchronized (VideoTrimmer.this.frames) {
                            if (this.generation != VideoTrimmer.this.loadGeneration) {
                                // A newer load has started; the loop stops and adds nothing more.
                                break;
                            }
                            VideoTrimmer.this.frames.add(frame);
                        }
                        // postInvalidate schedules a redraw from this background thread, so frames
                        // appear one by one as they are decoded.
                        VideoTrimmer.this.postInvalidate();
                    }
                }
            } catch (Exception e) {
                // Reached when setDataSource fails. The frames stay empty, but video is already
                // set, so the position setters still work.
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return Unit.INSTANCE;
        }
    }
}
