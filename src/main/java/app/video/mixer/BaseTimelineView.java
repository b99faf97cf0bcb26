/*
 * Provides the shared touch handling and time/pixel conversions for a horizontally scrolling
 * timeline whose centre line marks a focus time, leaving drawing, playback and data access to
 * subclasses. Touches arrive in onTouchEvent, which records the down point and the latest move
 * point, sets moveState and then feeds the scale, drag and gesture detectors. Their listener inner
 * classes read that state to pan the focus, shift translateY, accumulate clamped drag offsets or
 * change zoomScale. Time and position are linked by four conversions in which one ruler spacing at
 * zoom 1 spans 1000 duration units, so currentFocusX and currentFocusDuration must be kept in step
 * whenever either of them or the zoom changes.
 */
package app.video.mixer;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;


import app.effects.DragGestureDetector;
import timber.log.Timber;
import kotlin.math.MathKt;
import com.norderel.addmusictovideo.model.VideoEditInfo;
import app.preview.AudioMixerItem;
import app.preview.ExoPreviewPlayer;
import util.DimensionUtils;

import java.util.ArrayList;
import com.google.android.exoplayer2.ExoPlayer;

public abstract class BaseTimelineView extends View {
    /**
     * Wall-clock time of the latest ACTION_DOWN, in milliseconds from System.currentTimeMillis.
     */
    public long lastTouchTime;
    /**
     * When true, onTouchEvent returns false without feeding any detector, so the view ignores
     * every touch.
     */
    public boolean supportingRecordAudio;
    public boolean supportRecordingUI;
    public boolean findLevelForRecording;

    /**
     * Time under the view's centre line. onScroll derives it from currentFocusX, and onScale
     * derives currentFocusX back from it.
     */
    public int currentFocusDuration;
    /**
     * Pixel distance of the centre line from time zero at the current zoom. Horizontal scrolling
     * keeps it between 0 and durationToPixels(totalDuration).
     */
    public float currentFocusX;
    /**
     * Upper bound for horizontal scrolling, converted to pixels at the current zoom each time it
     * is checked.
     */
    public int totalDuration;

    /**
     * Vertical pan amount. It is changed by the opposite of distanceY, so the content follows the
     * finger.
     */
    public float translateY;

    // common dp sizes converted to px
    public float dp1;
    public float dp2;
    public float dp4;
    public float dp6;
    public float dp12;
    public float dp8;
    public float dp16;
    public float dp30;

    /**
     * Pixel spacing that 1000 units of duration occupy at zoom 1. Every conversion multiplies or
     * divides by this value times zoomScale.
     */
    public float rulerLineDistance;
    public float rulerLineMarginTop;
    public float rulerTextSize;
    public float rulerShortHeight;
    public float rulerLongHeight;

    public float rulerHeight;

    public float videoThumbSize;
    public final Rect textBound;

    {
        // This instance initializer runs after the View super constructor has returned, so
        // getContext() is already set, and it fills these sizes before the constructor body runs.
        dp1 = DimensionUtils.dpToPx(getContext(), 1);
        dp2 = DimensionUtils.dpToPx(getContext(), 2);
        dp4 = DimensionUtils.dpToPx(getContext(), 4);
        dp6 = DimensionUtils.dpToPx(getContext(), 6);
        dp12 = DimensionUtils.dpToPx(getContext(), 12);
        dp8 = DimensionUtils.dpToPx(getContext(), 8);
        dp16 = DimensionUtils.dpToPx(getContext(), 16);
        dp30 = DimensionUtils.dpToPx(getContext(), 30);

        rulerLineDistance = DimensionUtils.dpToPx(getContext(), 4);
        rulerLineMarginTop = DimensionUtils.dpToPx(getContext(), 16);
        // Ruler text is sized in sp so it follows the user's font scale, unlike the dp sizes
        // around it.
        rulerTextSize = DimensionUtils.spToPx(getContext(), 12);
        rulerShortHeight = DimensionUtils.dpToPx(getContext(), 8);
        rulerLongHeight = DimensionUtils.dpToPx(getContext(), 12);

        rulerHeight = DimensionUtils.dpToPx(getContext(), 30);

        videoThumbSize = DimensionUtils.dpToPx(getContext(), 40);

        textBound = new Rect();
    }

    // -1 idle, 0 pinch zoom, 2 and 3 allow scrolling, 4 to 6 allow dragging
    public int moveState = -1;
    /**
     * Position of the latest ACTION_DOWN. Together with changedX and changedY, it decides the
     * scroll axis.
     */
    public float touchX;
    public float touchY;
    /**
     * Latest ACTION_MOVE position, stored before the gesture detector sees that move.
     */
    public float changedX;
    public float changedY;
    public abstract void onTouchDown();
    public abstract void onTouchUp();
    /**
     * Axis lock for the current gesture. It stays NONE until the first scroll and is reset on
     * ACTION_UP or ACTION_CANCEL.
     */
    public ScrollState currentScrollState = ScrollState.NONE;


    /**
     * Multiplier on rulerLineDistance. Pinch zoom keeps it within 0.25 to 15.
     */
    public float zoomScale = 1;
    public final DragGestureDetector dragDetector;
    /**
     * Offsets accumulated by onDrag while moveState is 4 to 6. They are clamped to the min/max
     * bounds below and zeroed at the end of every gesture.
     */
    public float longMoveOffsetX;
    public float longMoveOffsetY;
    public float minOffsetX;
    public float maxOffsetX;
    public float minOffsetY;
    public float maxOffsetY;

    /**
     * Maps a view x coordinate to a duration; the view's centre sits currentFocusX pixels into the
     * timeline. Example with spacing 8 px, zoom 1, width 1000 and currentFocusX 80: x 500 gives
     * (500+80-500)*1000/8 = 10000, and x 540 gives 15000.
     */
    public final int xToDuration(float x) {
        return MathKt.roundToInt((x + currentFocusX - getMeasuredWidth() / 2f) * 1000 / (rulerLineDistance * zoomScale));
    }

    /**
     * Inverse of xToDuration: in the same setup, duration 15000 gives 500 + 120 - 80 = 540.
     */
    public final float durationToX(int duration) {
        return (getMeasuredWidth() / 2) + durationToPixels(duration) - currentFocusX;
    }

    /**
     * Converts a pixel distance, not a screen position, to a duration rounded to the nearest unit.
     * For example, 20 px at spacing 8 and zoom 2 gives 1250.
     */
    public final int pixelsToDuration(float x) {
        return MathKt.roundToInt((x * 1000) / (rulerLineDistance * zoomScale));
    }

    /**
     * Pixel length of a duration at the current zoom. For example, 1250 at spacing 8 and zoom 2
     * gives 20.
     */
    public final float durationToPixels(int duration) {
        return (((zoomScale * rulerLineDistance) * duration) / 1000f);
    }

    public abstract ExoPlayer getPlayer();
    public abstract ExoPreviewPlayer getVideoMixer();
    public abstract VideoEditInfo getVideoExportData();

    public abstract ArrayList<AudioMixerItem> getListAudioMixer();


    public abstract void setListener(MixerCallback listener);
    public abstract void setVideoVolume(int volume);
    public abstract void setLoopAudio(boolean loop);
    public abstract int getProgress();

    /**
     * Called from GestureListener when the gesture detector reports a long press.
     */
    public abstract void onLongPress();

    //Gesture Detector
    public final GestureDetector gestureDetector;
    //Scale Detector
    public final ScaleGestureDetector scaleDetector;

    public BaseTimelineView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BaseTimelineView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        dragDetector = new DragGestureDetector(new ScaleDragListener());
        gestureDetector = new GestureDetector(context, new GestureListener());
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());


    }

    /**
     * Walks up through every ancestor so that none of them intercepts the current gesture while
     * disallow is true. The walk stops at the first null parent.
     */
    public static void requestDisallowIntercept(ViewParent viewParent, boolean disallow) {
        if (viewParent != null) {
            viewParent.requestDisallowInterceptTouchEvent(disallow);
            requestDisallowIntercept(viewParent.getParent(), disallow);
        }
    }

    // GESTURE DETECTOR
    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Only logs; a fling adds no momentum to the timeline.
         */
        @Override // android.view.GestureDetector.SimpleOnGestureListener
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Timber.d("onFling velocityX: " + velocityX + ", distanceY: " + velocityY);
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public final void onLongPress(MotionEvent motionEvent) {
            super.onLongPress(motionEvent);
            BaseTimelineView.this.onLongPress();

        }

        /**
         * Acts only while moveState is 2 or 3. The first scroll of a gesture locks the axis by
         * comparing the absolute x and y distances between the down point and the latest move
         * point, and a tie goes to VERTICAL.
         */
        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (getMoveState() == 2 || getMoveState() == 3) {
                if (getCurrentScrollState() == ScrollState.NONE) {
                    float xDiff;
                    float yDiff;
                    if (getXChanged() > getXTouch()) {
                        xDiff = getXChanged() - getXTouch();
                    } else {
                        xDiff = getXChanged() < getXTouch() ? getXTouch() - getXChanged() : 0f;
                    }

                    if (getYChanged() > getYTouch()) {
                        yDiff = getYChanged() - getYTouch();
                    } else {
                        yDiff = getYChanged() < getYTouch() ? getYTouch() - getYChanged() : 0f;
                    }

                    currentScrollState = xDiff > yDiff ? ScrollState.HORIZONTAL : ScrollState.VERTICAL;
                }

                switch (getCurrentScrollState()) {
                    case HORIZONTAL:
                        // distanceX is the previous x minus the current x, so dragging left moves
                        // the focus later in time. The new offset is clamped to the timeline, and
                        // then the focus duration is recomputed from it.
                        setCurrentFocusX(getCurrentFocusX() + distanceX);
                        if (getCurrentFocusX() < 0f) {
                            setCurrentFocusX(0);
                        } else if (getCurrentFocusX() >= durationToPixels(getTotalDuration())) {
                            setCurrentFocusX(durationToPixels(getTotalDuration()));
                        }

                        setCurrentFocusDuration(pixelsToDuration(getCurrentFocusX()));
                        break;
                    case VERTICAL:
                        // Subtracting distanceY makes translateY follow the finger: moving down 10
                        // px raises it by 10.
                        setTranslateY(getTranslateY() - distanceY);
                        break;

                }
            }

            Timber.d("onScroll distanceX :" + distanceX + ", distanceY: " + distanceY);
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    //Scale drag
    public final class ScaleDragListener extends DragGestureDetector.DragListener {
        @Override
        public final void onDrag(DragGestureDetector detector) {
            // delta is the movement the drag detector reports for this event. It is applied only
            // while moveState is 4, 5 or 6.
            PointF pointF = detector.delta;
            if (getMoveState() == 4 || getMoveState() == 5 || getMoveState() == 6) {
                // Each axis is accumulated and then clamped. If a minimum exceeds its maximum, the
                // maximum wins because it is checked last.
                setLongMoveOffsetY(getLongMoveOffsetY() + pointF.y);
                if (getLongMoveOffsetY() < getMinOffsetY()) {
                    setLongMoveOffsetY(getMinOffsetY());
                }
                if (getLongMoveOffsetY() > getMaxOffsetY()) {
                    setLongMoveOffsetY(getMaxOffsetY());
                }

                setLongMoveOffsetX(getLongMoveOffsetX() + pointF.x);
                if (getLongMoveOffsetX() < getMinOffsetX()) {
                    setLongMoveOffsetX(getMinOffsetX());
                }
                if (getLongMoveOffsetX() > getMaxOffsetX()) {
                    setLongMoveOffsetX(getMaxOffsetX());
                }


            }
        }
    }

    //Scale Listener
    public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
        @Override
        public final boolean onScale(ScaleGestureDetector detector) {

            // Factor relative to the previous scale event, because onScale always reports the
            // event as handled.
            float scaleFactor = detector.getScaleFactor();
            if (getMoveState() == 0) {
                float zoomTemp = zoomScale;
                // If the new zoom would leave 0.25 to 15, the factor is discarded and the current
                // zoom is only clamped into range. Example: zoom 14 and factor 1.2 give 16.8, so
                // the zoom stays 14. This branch updates neither the focus nor the drawing.
                if ((zoomTemp * scaleFactor < 0.25f) || (zoomTemp * scaleFactor > 15f)) {
                    float clamped = zoomTemp > 15f ? 15f : zoomTemp;
                    zoomScale = 0.25f < clamped ? clamped : 0.25f;
                } else {

                    zoomScale = zoomScale * scaleFactor;
                    // currentFocusDuration is kept and the pixel offset is recomputed, so the
                    // playhead stays on the same time at the new zoom.
                    setCurrentFocusX(durationToPixels(getCurrentFocusDuration()));
                    Timber.d("currentFocusDuration: " + getCurrentFocusDuration());
                    invalidate();
                }
            }
            // Returning true makes the detector treat every event as handled, so the next factor
            // is measured from this event.
            return true;
        }

        @Override
        public final boolean onScaleBegin(ScaleGestureDetector detector) {
            // Accepts every scale gesture; onScale applies the zoom only when moveState is 0.
            return true;
        }

        @Override
        public final void onScaleEnd(ScaleGestureDetector detector) {
            // Ends pinch mode, so a finger left on the screen neither scrolls nor drags until a
            // new ACTION_DOWN sets moveState again.
            setMoveState(-1);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean consumed;
        // Called once per gesture, on ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        boolean handled = false;
        if (isEnabled()) {
            // In recording mode every touch is left unconsumed, so the event falls through to the
            // parent's handling.
            if (supportingRecordAudio) {
                consumed = false;
            } else {
                // The scale detector sees every event, including single-finger ones, so it can
                // track when pinches start and end.
                if (scaleDetector != null) {
                    scaleDetector.onTouchEvent(event);
                }
                // With two or more pointers only pinch zoom runs; the switch and the drag and
                // gesture detectors skip these events.
                if (event.getPointerCount() > 1) {
                    setMoveState(0);
                } else {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            setLastTouchTime(System.currentTimeMillis());
                            setXTouch(event.getX());
                            setYTouch(event.getY());
                            // State 2 lets onScroll pan the timeline for this gesture.
                            setMoveState(2);
                            onTouchDown();
                            // Keeps ancestors from taking over the gesture once it has started
                            // here.
                            requestDisallowIntercept(getParent(), true);
                            break;
                        }
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL: {
                            // Drag offsets, move state and axis lock are reset before the
                            // detectors receive this event, so the listeners see the gesture's end
                            // in the reset state.
                            onTouchUp();
                            setLongMoveOffsetX(0.0f);
                            setLongMoveOffsetY(0.0f);
                            setMoveState(-1);
                            this.currentScrollState = ScrollState.NONE;
                            requestDisallowIntercept(getParent(), false);
                            break;
                        }
                        case MotionEvent.ACTION_MOVE: {
                            // Stored before the gesture detector runs, so onScroll compares the
                            // down point with this move.
                            setXChanged(event.getX());
                            setYChanged(event.getY());
                            break;
                        }
                    }

                    // The detectors run after the state updates above; on ACTION_DOWN they already
                    // see moveState 2.
                    if (dragDetector != null) {
                        dragDetector.onTouchEvent(event);
                    }

                    if (gestureDetector != null) {
                        gestureDetector.onTouchEvent(event);
                    }
                    // Redraws after every single-pointer event, whether or not anything changed.
                    invalidate();
                }
                consumed = true;
            }

            if (consumed) {
                handled = true;
            }
        }

        return handled;
    }

    public final ScrollState getCurrentScrollState() {
        return currentScrollState;
    }

    public final int getCurrentFocusDuration() {
        return currentFocusDuration;
    }

    public final int getTotalDuration() {
        return totalDuration;
    }

    public final float getCurrentFocusX() {
        return currentFocusX;
    }

    public final float getTranslateY() {
        return translateY;
    }

    public final float getDp1() {
        return dp1;
    }

    public final float getDp2() {
        return dp2;
    }

    public final float getDp4() {
        return dp4;
    }

    public final float getDp6() {
        return dp6;
    }

    public final float getDp12() {
        return dp12;
    }

    public final float getDp8() {
        return dp8;
    }

    public final float getDp16() {
        return dp16;
    }

    public final float getDp30() {
        return dp30;
    }

    public final float getRulerLineDistance() {
        return rulerLineDistance;
    }

    public final float getRulerLineMarginTop() {
        return rulerLineMarginTop;
    }

    public final float getRulerTextSize() {
        return rulerTextSize;
    }

    public final float getRulerShortHeight() {
        return rulerShortHeight;
    }

    public final float getRulerLongHeight() {
        return rulerLongHeight;
    }

    public final float getRulerHeight() {
        return rulerHeight;
    }

    public final float getVideoThumbSize() {
        return videoThumbSize;
    }

    public final Rect getTextBound() {
        return textBound;
    }

    public final long getLastTouchTime() {
        return lastTouchTime;
    }


    /**
     * Sets only the duration. Use setFocusDuration to keep currentFocusX in step.
     */
    public final void setCurrentFocusDuration(int duration) {
        currentFocusDuration = duration;
    }

    public final void setTotalDuration(int duration) {
        totalDuration = duration;
    }

    /**
     * Sets only the pixel offset; currentFocusDuration is left unchanged.
     */
    public final void setCurrentFocusX(float x) {
        currentFocusX = x;
    }


    public final void setTranslateY(float y) {
        translateY = y;
    }

    public final void setDp1(float value) {
        dp1 = value;
    }

    public final void setDp2(float value) {
        dp2 = value;
    }

    public final void setDp4(float value) {
        dp4 = value;
    }

    public final void setDp6(float value) {
        dp6 = value;
    }

    public final void setDp12(float value) {
        dp12 = value;
    }

    public final void setDp8(float value) {
        dp8 = value;
    }

    public final void setDp16(float value) {
        dp16 = value;
    }

    public final void setDp30(float value) {
        dp30 = value;
    }


    public final void setXTouch(float x) {
        touchX = x;
    }

    public final float getXTouch() {
        return touchX;
    }


    public final void setYTouch(float y) {
        touchY = y;
    }

    public final float getYTouch() {
        return touchY;
    }

    public final void setXChanged(float x) {
        changedX = x;
    }

    public final float getXChanged() {
        return changedX;
    }

    public final void setYChanged(float y) {
        changedY = y;
    }

    public final float getYChanged() {
        return changedY;
    }

    public final int getMoveState() {
        return moveState;
    }

    public final void setMoveState(int state) {
        moveState = state;
    }

    public final void setLongMoveOffsetX(float offset) {
        longMoveOffsetX = offset;
    }

    public final float getLongMoveOffsetX() {
        return longMoveOffsetX;
    }

    public final void setLongMoveOffsetY(float offset) {
        longMoveOffsetY = offset;
    }

    public final float getLongMoveOffsetY() {
        return longMoveOffsetY;
    }

    /**
     * The bounds default to 0, so until they are set, onDrag clamps both offsets to 0. onDrag
     * reads them on every event.
     */
    public final void setMinOffsetX(float offset) {
        minOffsetX = offset;
    }

    public final float getMinOffsetX() {
        return minOffsetX;
    }

    public final void setMaxOffsetX(float offset) {
        maxOffsetX = offset;
    }

    public final float getMaxOffsetX() {
        return maxOffsetX;
    }

    public final void setMinOffsetY(float offset) {
        minOffsetY = offset;
    }

    public final float getMinOffsetY() {
        return minOffsetY;
    }

    public final void setMaxOffsetY(float offset) {
        maxOffsetY = offset;
    }

    public final float getMaxOffsetY() {
        return maxOffsetY;
    }

    public final void setVideoThumbSize(float size) {
        videoThumbSize = size;
    }

    public final void setRulerHeight(float height) {
        rulerHeight = height;
    }

    /**
     * Changing the spacing changes all four conversions, but currentFocusX is not recomputed here.
     */
    public final void setRulerLineDistance(float distance) {
        rulerLineDistance = distance;
    }

    public final void setRulerLineMarginTop(float margin) {
        rulerLineMarginTop = margin;
    }

    public final void setRulerTextSize(float size) {
        rulerTextSize = size;
    }

    public final void setRulerShortHeight(float height) {
        rulerShortHeight = height;
    }

    public final void setRulerLongHeight(float height) {
        rulerLongHeight = height;
    }

    /**
     * While true, onTouchEvent returns false and feeds no detector.
     */
    public final void setSupportingRecordAudio(boolean supporting) {
        supportingRecordAudio = supporting;
    }

    /**
     * Sets the focus time and derives the matching pixel offset at the current zoom. With spacing
     * 8 and zoom 2, 1250 gives 20 px.
     */
    public final void setFocusDuration(int duration) {
        setCurrentFocusDuration(duration);
        Timber.d("currentFocusDuration: " + getCurrentFocusDuration());
        setCurrentFocusX(durationToPixels(currentFocusDuration));
    }

    public final void setLastTouchTime(long time) {
        lastTouchTime = time;
    }


    public final void setSupportRecodingUI(boolean support) {
        supportRecordingUI = support;
    }

    public final void setFindLevelForRecording(boolean find) {
        findLevelForRecording = find;
    }
}
